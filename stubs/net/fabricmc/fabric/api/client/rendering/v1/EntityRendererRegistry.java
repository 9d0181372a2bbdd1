// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.function.Supplier;

public class EntityRendererRegistry {
	/**
	 * Does nothing here; Fabric records the factory for the entity type.
	 */
	public static void register(Object type, Supplier<?> factory) {}
}

// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class Enchantments {
	/**
	 * Only five of Minecraft's enchantment keys exist here.
	 */
	public static final ResourceKey<Enchantment> POWER = key("power"), FLAME = key("flame"), INFINITY = key("infinity"),
			PIERCING = key("piercing"), MULTISHOT = key("multishot");

	private static ResourceKey<Enchantment> key(String name) {
		return ResourceKey.create(Registries.ENCHANTMENT, new Identifier("minecraft", name));
	}
}

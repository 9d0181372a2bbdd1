// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.enchantment.Enchantment;

public class Registries {
	/**
	 * Null parent; Minecraft roots registry keys at minecraft:root.
	 */
	public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT = new ResourceKey<>(null, new Identifier("minecraft", "enchantment"));
	public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE = new ResourceKey<>(null, new Identifier("minecraft", "entity_type"));
}

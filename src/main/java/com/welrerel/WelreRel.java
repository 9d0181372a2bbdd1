/*
 * Common-side entry point that registers the TNT projectile entity type and, on initialization,
 * loads the config and registers the networking handlers.
 */
package com.welrerel;

import com.welrerel.config.BoomBowConfig;
import com.welrerel.entity.TntProjectileEntity;
import com.welrerel.network.BoomBowNetworking;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Entry point: registers the TNT projectile, loads the config and sets up networking. */
public class WelreRel implements ModInitializer {
	public static final String MOD_ID = "welrerel";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * The same key is passed both to the registry and to build(), so the registered id and the
	 * type's own id match.
	 */
	private static final ResourceKey<EntityType<?>> TNT_PROJECTILE_KEY = ResourceKey.create(
			Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MOD_ID, "tnt_projectile"));

	/**
	 * This registration runs in a static initializer when the class loads, before onInitialize; it
	 * sets a 0.5 by 0.5 hitbox, a client tracking range of 4 and a 20-tick update interval.
	 */
	public static final EntityType<TntProjectileEntity> TNT_PROJECTILE_ENTITY = Registry.register(
			BuiltInRegistries.ENTITY_TYPE,
			TNT_PROJECTILE_KEY,
			EntityType.Builder.of(TntProjectileEntity::new, MobCategory.MISC)
					.sized(0.5f, 0.5f)
					.clientTrackingRange(4)
					.updateInterval(20)
					.build(TNT_PROJECTILE_KEY));

	@Override
	public void onInitialize() {
		BoomBowConfig.load();
		BoomBowNetworking.register();
		LOGGER.info("BoomBow mod initialized! Hold TNT in your offhand and fire away!");
	}
}

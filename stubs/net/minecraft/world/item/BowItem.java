// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class BowItem extends Item {
	/**
	 * Linear here, unlike Minecraft's quadratic curve.
	 */
	public static float getPowerForTime(int ticks) { return Math.min(1, ticks / 20f); }
	public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }
}

/*
 * A projectile shown as TNT that explodes on a block, on an entity unless piercing, or when its
 * fuse runs out. It uses its own power and fire flag, and the active config decides block damage.
 * startDrawing lets TNT ammo begin a bow draw. release turns the draw time into a fan of TNT whose
 * count and settings come from BoomBowRules, then takes one TNT from the off hand when the rules
 * say so.
 */
package com.welrerel.entity;

import com.welrerel.BoomBowRules;
import com.welrerel.WelreRel;
import com.welrerel.config.BoomBowConfig;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lit TNT shot from a bow, and the bow handlers that BowItemMixin calls. */
public class TntProjectileEntity extends ThrowableItemProjectile {
	/**
	 * Fixed when the entity is built; only setExplosionPower changes it afterwards.
	 */
	private float explosionPower = BoomBowConfig.active().baseExplosionPower;
	private boolean causesFire;
	private boolean piercing;

	public TntProjectileEntity(EntityType<? extends TntProjectileEntity> type, Level level) {
		super(type, level);
	}

	public void setExplosionPower(float explosionPower) {
		this.explosionPower = explosionPower;
	}

	public void setCausesFire(boolean causesFire) {
		this.causesFire = causesFire;
	}

	public void setPiercing(boolean piercing) {
		this.piercing = piercing;
	}

	@Override
	protected Item getDefaultItem() {
		return Items.TNT;
	}

	@Override
	public void tick() {
		super.tick();
		// The fuse is reread from the active config every tick, and super.tick() raises tickCount,
		// so with 80 the TNT explodes on its 80th tick.
		if (tickCount >= BoomBowConfig.active().fuseTicks) explode();
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		explode();
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		if (!piercing) explode();
	}

	private void explode() {
		// Only the server explodes it.
		if (level().isClientSide()) return;
		level().explode(this, getX(), getY(), getZ(), explosionPower, causesFire,
				BoomBowConfig.active().breaksBlocks ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE);
		// Discarding it keeps a later tick or hit from exploding the same TNT again.
		discard();
	}

	// BowItem.use: TNT ammo draws the bow without arrows.
	public static void startDrawing(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
		if (BoomBowRules.canUseTntAmmo(player)) {
			player.startUsingItem(hand);
			cir.setReturnValue(InteractionResult.CONSUME);
		}
	}

	// BowItem.releaseUsing: TNT is shot in place of an arrow.
	public static void release(ItemStack bow, Level level, LivingEntity user, int ticksDrawn, CallbackInfoReturnable<Boolean> cir) {
		if (!(user instanceof Player player) || !BoomBowRules.canUseTntAmmo(player)) return;
		float power = BowItem.getPowerForTime(ticksDrawn);
		// The result is set on both sides, so vanilla releaseUsing never runs for a TNT draw;
		// below 0.1 power it reports false and nothing is shot.
		cir.setReturnValue(power >= 0.1f);
		if (power < 0.1f || level.isClientSide()) return;

		int count = BoomBowRules.tntProjectileCount(bow, level);
		// With a count of 3 the yaw offsets are -10, 0 and 10 degrees; integer division makes a
		// count of 2 give -10 and 0.
		for (int i = 0; i < count; i++) {
			TntProjectileEntity tnt = new TntProjectileEntity(WelreRel.TNT_PROJECTILE_ENTITY, level);
			tnt.setPos(player.getX(), player.getEyeY(), player.getZ());
			tnt.setOwner(player);
			BoomBowRules.applyShot(tnt, bow, level);
			// Multishot fans the extra TNT out.
			tnt.shootFromRotation(player, player.getXRot(), player.getYRot() + (i - count / 2) * 10, 0, power * 3, 1);
			level.addFreshEntity(tnt);
		}
		// Only one TNT is taken per release, however many are shot, so the test's three-TNT volley
		// leaves 4 of 5.
		if (BoomBowRules.shouldConsumeTnt(player, bow, level)) player.getOffhandItem().shrink(1);
	}
}

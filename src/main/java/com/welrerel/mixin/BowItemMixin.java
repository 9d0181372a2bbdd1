/*
 * Hooks the head of BowItem's use and releaseUsing and passes both to TntProjectileEntity, which
 * cancels the vanilla method only when it handles a TNT shot.
 */
package com.welrerel.mixin;

import com.welrerel.entity.TntProjectileEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BowItem.class)
public abstract class BowItemMixin {
	@Inject(method = "use", at = @At("HEAD"), cancellable = true)
	private void welrerel$use(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
		TntProjectileEntity.startDrawing(player, hand, cir);
	}

	@Inject(method = "releaseUsing", at = @At("HEAD"), cancellable = true)
	private void welrerel$releaseUsing(ItemStack stack, Level level, LivingEntity user, int timeLeft, CallbackInfoReturnable<Boolean> cir) {
		// releaseUsing is given the ticks left, so draw time is use duration minus timeLeft, e.g.
		// 100 - 80 = 20; the cast through Object lets the mixin call BowItem's own methods.
		TntProjectileEntity.release(stack, level, user, ((BowItem) (Object) this).getUseDuration(stack, user) - timeLeft, cir);
	}
}

// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class ThrowableItemProjectile extends Entity {
	protected ThrowableItemProjectile(EntityType<?> type, Level level) { super(level); }
	protected abstract Item getDefaultItem();
	public void setOwner(Entity owner) {}
	/**
	 * Sets no motion here, unlike Minecraft, which launches the projectile.
	 */
	public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {}
	protected void onHitEntity(EntityHitResult result) {}
	protected void onHitBlock(BlockHitResult result) {}
}

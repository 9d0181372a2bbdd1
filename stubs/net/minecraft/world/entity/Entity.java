// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
	private final Level level;
	public double x, y, z;
	public float xRot, yRot;
	public int tickCount;

	public Entity(Level level) { this.level = level; }
	public Level level() { return level; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getXRot() { return xRot; }
	public float getYRot() { return yRot; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	/**
	 * Only counts ticks; Minecraft's also updates fire and water state.
	 */
	public void tick() { tickCount++; }
	public void discard() { level.entities.remove(this); }
}

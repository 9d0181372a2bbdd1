// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory();
	public ItemStack offhand = new ItemStack(null, 0);
	public boolean instabuild;

	public Player(Level level) { super(level); }
	public Inventory getInventory() { return inventory; }
	/**
	 * Player itself, not an abilities object.
	 */
	public Player getAbilities() { return this; }
	public ItemStack getOffhandItem() { return offhand; }
	/**
	 * Always standing height; Minecraft's varies with pose.
	 */
	public double getEyeY() { return y + 1.62; }

	public static class Inventory extends ArrayList<ItemStack> {
		public boolean contains(Predicate<ItemStack> predicate) { return stream().anyMatch(predicate); }
	}
}

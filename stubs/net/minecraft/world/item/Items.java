// Stand-in for Minecraft.
package net.minecraft.world.item;

public class Items {
	/**
	 * TNT is plain Item here, not BlockItem.
	 */
	public static final Item TNT = new Item(), FLINT_AND_STEEL = new Item(), BOW = new BowItem();
}

// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;

public class ItemEnchantments extends HashMap<Enchantment, Integer> {
	/**
	 * Mutable here, unlike Minecraft's immutable EMPTY.
	 */
	public static final ItemEnchantments EMPTY = new ItemEnchantments();

	public int getLevel(Enchantment enchantment) { return getOrDefault(enchantment, 0); }
}

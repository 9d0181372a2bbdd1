// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.enchantment.*;

public class ItemStack {
	private final Item item;
	private int count;
	private final ItemEnchantments enchantments = new ItemEnchantments();

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean is(Item item) { return count > 0 && this.item == item; }
	public int getCount() { return count; }
	public void shrink(int amount) { count -= amount; }
	public void enchant(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

	public <T> T getOrDefault(Object component, T fallback) {
		// Other components always give the fallback, unlike Minecraft's component map.
		return component == DataComponents.ENCHANTMENTS && !enchantments.isEmpty() ? (T) enchantments : fallback;
	}
}

// Stand-in for Minecraft: a server level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.*;

public class Level {
	public final List<Entity> entities = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();
	private final Registry<Enchantment> enchantments = new Registry<>();

	public Level() {
		for (ResourceKey<Enchantment> key : List.of(Enchantments.POWER, Enchantments.FLAME, Enchantments.INFINITY, Enchantments.PIERCING, Enchantments.MULTISHOT)) enchantments.put(key, new Enchantment());
	}

	/**
	 * Always a server level here.
	 */
	public boolean isClientSide() { return false; }
	public void addFreshEntity(Entity entity) { entities.add(entity); }
	public Level registryAccess() { return this; }

	public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
		// Only the enchantment registry exists; other keys throw here.
		if (!key.equals(Registries.ENCHANTMENT)) throw new IllegalStateException();
		return (Registry<T>) enchantments;
	}

	public void explode(Entity source, double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {
		// Only records it; nothing is damaged, unlike Minecraft.
		explosions.add(new Explosion(x, y, z, power, fire, interaction));
	}

	public enum ExplosionInteraction { NONE, TNT }

	public record Explosion(double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {}
}

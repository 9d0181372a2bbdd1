/*
 * Static checks that gate and shape a TNT shot: whether the player may fire TNT from the offhand,
 * whether the shot uses up a TNT, how many projectiles to spawn, and which explosion traits each
 * projectile gets. Every decision reads BoomBowConfig.active() at call time, so a config change
 * applies from the next shot onward. Enchantment levels are read from the weapon's stored
 * enchantments, matched through the level's enchantment registry.
 */
package com.welrerel;

import com.welrerel.config.BoomBowConfig;
import com.welrerel.entity.TntProjectileEntity;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;

/** Shared rules for TNT ammo, ignition and enchantment effects. */
public final class BoomBowRules {
    /**
     * Holder of static methods only; it is never instantiated.
     */
    private BoomBowRules() {}

    public static boolean hasFlintAndSteel(Player player) {
        // The whole inventory is scanned, so flint and steel in any slot counts, and it is neither
        // consumed nor damaged here.
        return player.getInventory().contains(stack -> stack.is(Items.FLINT_AND_STEEL));
    }

    public static boolean canIgnite(Player player) {
        // With the requirement option off, this short-circuits to true without scanning the
        // inventory.
        return !BoomBowConfig.active().requireFlintAndSteel || hasFlintAndSteel(player);
    }

    public static boolean canUseTntAmmo(Player player) {
        // The TNT must be in the offhand; TNT held in the main hand does not qualify.
        return player.getOffhandItem().is(Items.TNT) && canIgnite(player);
    }

    public static boolean shouldConsumeTnt(Player player, ItemStack weapon, Level level) {
        // Creative-mode (instabuild) players never spend TNT, whatever the config or enchantments.
        if (player.getAbilities().instabuild) return false;
        BoomBowConfig config = BoomBowConfig.active();
        // With the Infinity option off, enchantments are ignored and every non-creative shot
        // consumes TNT.
        if (!config.enableInfinity) return true;

        Registry<Enchantment> enchantments = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        // An unenchanted weapon falls back to the empty map, whose levels read as 0, so it
        // consumes TNT.
        ItemEnchantments enchantmentMap = weapon.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        return enchantmentMap.getLevel(enchantments.getOrThrow(Enchantments.INFINITY)) <= 0;
    }

    /** One projectile by default; three with Multishot when that option is enabled. */
    public static int tntProjectileCount(ItemStack weapon, Level level) {
        BoomBowConfig config = BoomBowConfig.active();
        // Multishot is treated as on or off: any level of 1 or more yields exactly 3 projectiles.
        if (!config.enableMultishot) return 1;

        Registry<Enchantment> enchantments = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        ItemEnchantments enchantmentMap = weapon.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        return enchantmentMap.getLevel(enchantments.getOrThrow(Enchantments.MULTISHOT)) > 0 ? 3 : 1;
    }

    public static void applyShot(TntProjectileEntity tnt, ItemStack weapon, Level level) {
        BoomBowConfig config = BoomBowConfig.active();
        float power = config.baseExplosionPower;

        Registry<Enchantment> enchantments = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        ItemEnchantments enchantmentMap = weapon.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);

        if (config.enablePower) {
            int powerLevel = enchantmentMap.getLevel(enchantments.getOrThrow(Enchantments.POWER));
            // Example: with base 4 and 1.5 per level, Power III gives 4 + 3 * 1.5 = 8.5; at level
            // 0, or with the option off, the base value stays.
            if (powerLevel > 0) power = config.baseExplosionPower + powerLevel * config.powerPerLevel;
        }

        // Power is set on every shot, while fire and piercing are only ever switched on here,
        // never explicitly off.
        tnt.setExplosionPower(power);
        if (config.enableFlame
                && enchantmentMap.getLevel(enchantments.getOrThrow(Enchantments.FLAME)) > 0) {
            tnt.setCausesFire(true);
        }
        if (config.enablePiercing
                && enchantmentMap.getLevel(enchantments.getOrThrow(Enchantments.PIERCING)) > 0) {
            tnt.setPiercing(true);
        }
    }
}

/*
 * Drives the mod through Example's harness. Each test starts from an empty shared server hosted by
 * the client, no remote config and a fresh default welrerel.json. The first covers the example run
 * and how the server's config reaches and leaves the client. The second covers draw strength,
 * creative, Infinity, Piercing, Flame and the hit handlers. The third covers data pack reloads,
 * which clamp the file, skip vanilla clients and keep the old settings on failure, and the screen
 * leaving remote settings untouched.
 */
package com.welrerel.entity;

import static com.welrerel.config.BoomBowConfig.*;
import static com.welrerel.example.Example.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.client.gui.components.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;

/** In the entity package, to reach the TNT's hit handlers. */
class WelreRelTest {
	private static final Path FILE = Path.of("config", "welrerel.json");
	private final Level level = new Level();
	/**
	 * Armed but never joined, so this player is not in SERVER.
	 */
	private final ServerPlayer player = arm(new ServerPlayer(level));

	@BeforeEach
	void reset() throws Exception {
		SERVER.clear();
		CLIENT.singleplayerServer = SERVER;
		clearRemote();
		Files.deleteIfExists(FILE);
		// Deleting the file first makes load write the default file that the second test expects
		// to exist.
		load();
	}

	@Test
	void examplePlaysEachJob() throws Exception {
		main(null);
		var archer = SERVER.get(0);
		assertEquals("[6.0, 6.0, 6.0] 4", archer.level().explosions.stream().map(e -> e.power()).toList() + " " + archer.getOffhandItem().getCount());
		assertTrue(Files.readString(FILE).contains("\"fuseTicks\": 50"));
		assertSame(local(), active());
		CLIENT.singleplayerServer = null;
		// With no singleplayer server the remote copy counts; it holds 50 as well.
		assertEquals(50, active().fuseTicks);
		assertNotSame(local(), active());
		ClientPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.onPlayDisconnect(null, CLIENT));
		assertSame(local(), active());
	}

	@Test
	void tntIsUsedUpAndExplodesByTheRules() {
		assertTrue(Files.exists(FILE));
		assertFalse(release(player, 1).getReturnValue());
		player.instabuild = true;
		release(player, 20);
		player.instabuild = false;
		release(player, 20, INFINITY);
		local().enableInfinity = false;
		release(player, 20, INFINITY, PIERCING, FLAME);
		// Only the last release uses TNT up: creative and Infinity keep it until enableInfinity is
		// off.
		assertEquals(4, player.getOffhandItem().getCount());
		((TntProjectileEntity) level.entities.get(0)).onHitBlock(new BlockHitResult());
		local().breaksBlocks = false;
		((TntProjectileEntity) level.entities.get(0)).onHitEntity(new EntityHitResult());
		((TntProjectileEntity) level.entities.get(0)).onHitEntity(new EntityHitResult());
		// Two TNT exploded on hits and the piercing one survived its hit, so its fuse ends on the
		// 80th tick.
		for (int i = 0; i < 79; i++) tick(level);
		assertEquals(2, level.explosions.size());
		tick(level);
		assertEquals("[false TNT, false NONE, true NONE]", level.explosions.stream().map(e -> e.fire() + " " + e.interaction()).toList().toString());
		player.getInventory().clear();
		// Without flint and steel the rules refuse TNT and vanilla release runs.
		assertFalse(release(player, 20).isCancelled());
		player.getInventory().add(player.offhand);
		// TNT in the inventory does not count while the off hand is empty.
		arm(player).offhand = new ItemStack(null, 0);
		assertFalse(release(player, 20).isCancelled());
	}

	@Test
	void reloadSendsTheClampedFileToModdedClientsOnlyAndTheScreenLeavesRemoteSettingsAlone() throws Exception {
		// A send to a vanilla client throws.
		player.moddedClient = false;
		SERVER.add(player);
		join(new ServerPlayer(level));
		CLIENT.singleplayerServer = null;
		Files.writeString(FILE, "{\"fuseTicks\": 0, \"powerPerLevel\": -2, \"breaksBlocks\": false}");
		reload(false);
		assertNotSame(local(), active());
		// The failed reload changed nothing.
		assertEquals(80, active().fuseTicks);
		reload(true);
		Files.writeString(FILE, "not json");
		reload(true);
		var config = active();
		// "not json" keeps the last good, clamped settings.
		assertEquals("1 4.0 0.0 false", config.fuseTicks + " " + config.baseExplosionPower + " " + config.powerPerLevel + " " + config.breaksBlocks);

		CLIENT.setScreenAndShow(MOD_MENU.getModConfigScreenFactory().create(null));
		CycleButton<?> breaksBlocks = widget(CycleButton.class, "welrerel.config.breaks_blocks");
		breaksBlocks.onPress();
		widget(Button.class, "gui.done").onPress();
		// The toggle stayed false, and Done left the file unwritten while the settings were
		// remote.
		assertEquals(false + "not json", breaksBlocks.getValue() + Files.readString(FILE));
	}

	private static void reload(boolean success) {
		ServerLifecycleEvents.END_DATA_PACK_RELOAD.forEach(listener -> listener.endDataPackReload(SERVER, null, success));
	}
}

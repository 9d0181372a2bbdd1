/*
 * Keeps the mod's settings in two copies. The local copy is read from and saved to welrerel.json
 * in the config directory. The other is set from outside, and active() returns it only while the
 * injected check reports a remote server. load replaces the local copy with the clamped file, or
 * writes the defaults when there is no file; until load runs, local holds the defaults.
 */
package com.welrerel.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welrerel.WelreRel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import net.fabricmc.loader.api.FabricLoader;

/** The settings in config/welrerel.json, and the server's mirrored to its players. */
public class BoomBowConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static BoomBowConfig local = new BoomBowConfig();
	private static BoomBowConfig remote;
	// A dedicated server has no remote server.
	private static BooleanSupplier playingOnRemoteServer = () -> false;

	// 4 seconds, like vanilla TNT.
	public int fuseTicks = 80;
	public float baseExplosionPower = 4;
	public float powerPerLevel = 1;
	public boolean breaksBlocks = true, enablePower = true, enableFlame = true, enableInfinity = true, enablePiercing = true,
			enableMultishot = true, requireFlintAndSteel = true;

	/**
	 * Bounds apply from below only: fuseTicks 0 and powerPerLevel -2 load as 1 and 0.0, as the
	 * test shows, and large values pass unchanged.
	 */
	public void clamp() {
		fuseTicks = Math.max(1, fuseTicks);
		baseExplosionPower = Math.max(0, baseExplosionPower);
		powerPerLevel = Math.max(0, powerPerLevel);
	}

	private static Path file() {
		return FabricLoader.getInstance().getConfigDir().resolve("welrerel.json");
	}

	public static void load() {
		try {
			if (Files.notExists(file())) {
				local = new BoomBowConfig();
				save();
				return;
			}
			// A field missing from the file keeps its default.
			BoomBowConfig loaded = GSON.fromJson(Files.readString(file()), BoomBowConfig.class);
			// Clamping before the assignment keeps out-of-range file values from ever being
			// published; a read or parse error skips the assignment and keeps the previous
			// settings.
			loaded.clamp();
			local = loaded;
		} catch (Exception e) {
			WelreRel.LOGGER.error("Could not read {}; the settings stay: {}", file(), e.toString());
		}
	}

	public static void save() {
		try {
			Files.createDirectories(file().getParent());
			Files.writeString(file(), GSON.toJson(local));
		} catch (Exception e) {
			WelreRel.LOGGER.error("Could not write {}: {}", file(), e.toString());
		}
	}

	public static BoomBowConfig local() {
		return local;
	}

	public static void setRemote(BoomBowConfig config) {
		remote = config;
	}

	public static void clearRemote() {
		remote = null;
	}

	public static void setPlayingOnRemoteServerCheck(BooleanSupplier check) {
		playingOnRemoteServer = check;
	}

	public static boolean isRemoteControlled() {
		// A stored remote copy is ignored while the check returns false, as in singleplayer.
		return remote != null && playingOnRemoteServer.getAsBoolean();
	}

	public static BoomBowConfig active() {
		return isRemoteControlled() ? remote : local;
	}
}

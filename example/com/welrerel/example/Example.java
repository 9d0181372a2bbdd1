/*
 * Runs the mod the way Fabric and the game would. The static block builds the entrypoints listed
 * in fabric.mod.json, initializes the main and client ones, and makes the shared CLIENT host the
 * shared SERVER as in singleplayer. join, arm, release and tick then stand for a player joining,
 * taking ammo, loosing the bow and the world ticking. main chains them into one volley and ticks
 * until no entity is left. It then edits the fuse on the config screen and prints the saved file.
 */
package com.welrerel.example;

import com.google.gson.*;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.welrerel.entity.TntProjectileEntity;

import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.List;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The game's part: loads the mod as Fabric would and plays each job once. */
public final class Example {
	public static final Minecraft CLIENT = Minecraft.getInstance();
	public static final MinecraftServer SERVER = new MinecraftServer();
	public static final ModMenuApi MOD_MENU;

	static {
		// The main and client initializers run before this block sets singleplayerServer and
		// connection; any exception here fails Example's class initialization.
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		((ModInitializer) create(entrypoints, "main")).onInitialize();
		((ClientModInitializer) create(entrypoints, "client")).onInitializeClient();
		MOD_MENU = (ModMenuApi) create(entrypoints, "modmenu");
		// Singleplayer: the client hosts the server.
		CLIENT.singleplayerServer = SERVER;
		CLIENT.connection = SERVER;
	}

	private static Object create(JsonObject entrypoints, String name) {
		try {
			// Only the first class listed under the key is built, through its public no-argument
			// constructor.
			return Class.forName(entrypoints.getAsJsonArray(name).get(0).getAsString()).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static ServerPlayer join(ServerPlayer player) {
		SERVER.add(player);
		// The player is added before JOIN fires; each listener gets a null handler and a sender
		// that delivers every payload to this player.
		ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(null, payload -> ServerPlayNetworking.send(player, payload), SERVER));
		return player;
	}

	public static ServerPlayer arm(ServerPlayer player) {
		player.offhand = new ItemStack(Items.TNT, 5);
		player.getInventory().add(new ItemStack(Items.FLINT_AND_STEEL, 1));
		return player;
	}

	// The bow's use and release, as BowItemMixin hands them on.
	public static CallbackInfoReturnable<Boolean> release(ServerPlayer player, int ticksDrawn, ResourceKey... enchantments) {
		ItemStack bow = new ItemStack(Items.BOW, 1);
		for (ResourceKey enchantment : enchantments) bow.enchant(player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment), 2);
		// setReturnValue cancels these, so isCancelled() on the result tells whether the TNT path
		// took the release.
		CallbackInfoReturnable<InteractionResult> use = new CallbackInfoReturnable<>("use", true);
		CallbackInfoReturnable<Boolean> release = new CallbackInfoReturnable<>("releaseUsing", true);
		TntProjectileEntity.startDrawing(player, null, use);
		// Without arrows, only TNT draws the bow.
		if (use.getReturnValue() == InteractionResult.CONSUME) TntProjectileEntity.release(bow, player.level(), player, ticksDrawn, release);
		// One tick of draw yields false, as the test checks; without usable TNT the callback comes
		// back uncancelled.
		return release;
	}

	public static void tick(Level level) {
		// A copy is iterated because an exploding TNT removes itself from level.entities in the
		// middle of the loop.
		List.copyOf(level.entities).forEach(entity -> entity.tick());
	}

	public static <T extends AbstractWidget> T widget(Class<T> type, String key) {
		// Only the screen's direct children are searched; no match throws NoSuchElementException.
		return CLIENT.screen.children.stream().filter(type::isInstance).map(type::cast)
				.filter(widget -> widget.getMessage().key().equals(key)).findFirst().orElseThrow();
	}

	public static void main(String[] args) throws Exception {
		Level level = new Level();
		ServerPlayer player = arm(join(new ServerPlayer(level)));
		// The test expects three explosions of power 6.0 and 4 of the 5 TNT left from this volley.
		release(player, 20, Enchantments.POWER, Enchantments.MULTISHOT);
		while (!level.entities.isEmpty()) tick(level);
		level.explosions.forEach(e -> System.out.println("Explosion of power " + e.power()));
		System.out.println("TNT left: " + player.getOffhandItem().getCount());

		CLIENT.setScreenAndShow(MOD_MENU.getModConfigScreenFactory().create(null));
		for (Object widget : CLIENT.screen.children) {
			Object value = widget instanceof EditBox box ? box.getValue() : widget instanceof CycleButton<?> toggle ? toggle.getValue() : "";
			System.out.println(((AbstractWidget) widget).getMessage().key() + " " + value);
		}
		// 80 ticks is 4 seconds, so 2.5 here is what the test later finds saved as "fuseTicks":
		// 50.
		widget(EditBox.class, "welrerel.config.fuse").setValue("2.5");
		widget(Button.class, "gui.done").onPress();
		System.out.println(Files.readString(Path.of("config", "welrerel.json")));
	}
}

/*
 * Registers the config payload for clientbound play traffic and pushes the server's current config
 * to clients: each player gets it on join, and after a successful data pack reload the config is
 * reloaded from disk and resent to everyone online. register must run before any send, because the
 * codec registration is what lets the payload be encoded.
 */
package com.welrerel.network;

import com.welrerel.config.BoomBowConfig;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class BoomBowNetworking {
	private BoomBowNetworking() {
	}

	public static void register() {
		PayloadTypeRegistry.clientboundPlay().register(BoomBowConfigPayload.TYPE, BoomBowConfigPayload.STREAM_CODEC);
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> sender.sendPacket(BoomBowConfigPayload.from(BoomBowConfig.local())));
		// A failed reload returns early, so the previous config stays in use and nothing is
		// resent.
		ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resourceManager, success) -> {
			if (!success) {
				return;
			}

			BoomBowConfig.load();
			syncToAll(server);
		});
	}

	public static void syncToAll(MinecraftServer server) {
		// The payload is built once and shared by every recipient in the loop.
		BoomBowConfigPayload payload = BoomBowConfigPayload.from(BoomBowConfig.local());
		for (ServerPlayer player : server.getPlayerList().getPlayers()) {
			// Players whose client has not registered the channel are skipped, so they are never
			// sent a payload they cannot decode.
			if (ServerPlayNetworking.canSend(player, BoomBowConfigPayload.TYPE)) {
				ServerPlayNetworking.send(player, payload);
			}
		}
	}
}

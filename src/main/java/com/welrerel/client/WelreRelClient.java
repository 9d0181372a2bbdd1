package com.welrerel.client;

import com.welrerel.WelreRel;
import com.welrerel.config.BoomBowConfig;
import com.welrerel.network.BoomBowConfigPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

/** Client entry point: renderer and server-config mirroring. */
@Environment(EnvType.CLIENT)
public class WelreRelClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Flying TNT is drawn with the thrown-item renderer
		EntityRendererRegistry.register(WelreRel.TNT_PROJECTILE_ENTITY, ThrownItemRenderer::new);

		// Being connected without a local integrated server counts as playing on a remote server
		BoomBowConfig.setPlayingOnRemoteServerCheck(() -> {
			Minecraft client = Minecraft.getInstance();
			// A host of a local or LAN world has a singleplayer server, so that host does not
			// count as remote.
			return client.getConnection() != null && !client.hasSingleplayerServer();
		});

		// Mirror the server-authoritative configuration while connected
		ClientPlayNetworking.registerGlobalReceiver(BoomBowConfigPayload.TYPE,
				(payload, context) -> context.client().execute(
						() -> BoomBowConfig.setRemote(payload.toConfig())));
		// Disconnecting drops the mirrored server config, so the local settings apply again.
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> BoomBowConfig.clearRemote());
	}
}

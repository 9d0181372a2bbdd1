// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayNetworking {
	public static boolean canSend(ServerPlayer player, Object type) {
		return player.moddedClient && ClientPlayNetworking.RECEIVERS.containsKey(type);
	}

	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		if (!canSend(player, payload.type())) throw new IllegalStateException();
		StreamCodec codec = PayloadTypeRegistry.clientboundPlay().get(payload.type());
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		codec.encoder().accept(buf, payload);
		// Delivers at once on this thread through a local encode and decode; Fabric sends over the
		// connection.
		ClientPlayNetworking.RECEIVERS.get(payload.type()).receive(codec.decoder().apply(buf), new ClientPlayNetworking.Context(Minecraft.getInstance()));
	}
}

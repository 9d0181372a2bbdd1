// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents.Event;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;

public class ServerPlayConnectionEvents {
	public static final Event<Join> JOIN = new Event<>();

	public interface Join {
		void onPlayReady(Object handler, PacketSender sender, MinecraftServer server);
	}

	/**
	 * Fabric's PacketSender is top-level, not nested here.
	 */
	public interface PacketSender {
		void sendPacket(CustomPacketPayload payload);
	}
}

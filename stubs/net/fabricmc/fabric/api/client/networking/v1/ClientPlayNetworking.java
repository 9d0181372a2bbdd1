// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPlayNetworking {
	public static final Map<Object, PlayPayloadHandler> RECEIVERS = new HashMap<>();

	/**
	 * Replaces any earlier handler; Fabric refuses and returns false.
	 */
	public static <T> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { RECEIVERS.put(type, handler); }

	public interface PlayPayloadHandler<T> {
		void receive(T payload, Context context);
	}

	public record Context(Minecraft client) {}
}

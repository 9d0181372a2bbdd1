// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.ArrayList;
import net.minecraft.server.MinecraftServer;

public class ServerLifecycleEvents {
	public static final Event<EndDataPackReload> END_DATA_PACK_RELOAD = new Event<>();

	public interface EndDataPackReload {
		void endDataPackReload(MinecraftServer server, Object resourceManager, boolean success);
	}

	/**
	 * Plain listener list; Fabric's Event fires through invoker().
	 */
	public static class Event<T> extends ArrayList<T> {
		public void register(T listener) { add(listener); }
	}
}

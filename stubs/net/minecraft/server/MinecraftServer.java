// Stand-in for Minecraft: its own player list.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer extends ArrayList<ServerPlayer> {
	public MinecraftServer getPlayerList() { return this; }
	public List<ServerPlayer> getPlayers() { return this; }
}

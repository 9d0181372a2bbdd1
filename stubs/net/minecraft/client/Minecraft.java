// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Object connection;
	public MinecraftServer singleplayerServer;
	public Screen screen;

	public static Minecraft getInstance() { return INSTANCE; }
	public Object getConnection() { return connection; }
	public boolean hasSingleplayerServer() { return singleplayerServer != null; }
	public MinecraftServer getSingleplayerServer() { return singleplayerServer; }
	/**
	 * Runs at once; Minecraft queues it when called off its thread.
	 */
	public void execute(Runnable task) { task.run(); }

	public void setScreenAndShow(Screen screen) {
		this.screen = screen;
		if (screen != null) screen.init(this);
	}
}

// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Object font;
	public final List<Object> children = new ArrayList<>();

	protected Screen(Component title) { this.title = title; }
	protected void init() {}
	protected void repositionElements() {}
	public void onClose() {}
	/**
	 * Only children; Minecraft also registers it to render.
	 */
	protected void addRenderableWidget(Object widget) { children.add(widget); }

	public void init(Minecraft minecraft) {
		this.minecraft = minecraft;
		init();
	}
}

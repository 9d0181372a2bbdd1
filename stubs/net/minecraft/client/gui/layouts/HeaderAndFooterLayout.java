// Stand-in for Minecraft.
package net.minecraft.client.gui.layouts;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HeaderAndFooterLayout extends LinearLayout {
	public HeaderAndFooterLayout(Screen screen) {}
	public void addTitleHeader(Component title, Object font) {}
	public int getContentHeight() { return 0; }
	public void addToContents(Object child) { add(child); }
	/**
	 * Same list as contents; Minecraft keeps footer apart.
	 */
	public void addToFooter(Object child) { add(child); }
	public void arrangeElements() {}
}

// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.layouts.LinearLayout;

public class ScrollableLayout extends LinearLayout {
	public ScrollableLayout(Minecraft minecraft, LinearLayout content, int height) { add(content); }
	/**
	 * Empty here; Minecraft applies it.
	 */
	public void setMinWidth(int minWidth) {}
}

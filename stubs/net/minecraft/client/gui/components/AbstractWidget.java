// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	public boolean active = true;
	protected Component message;

	public Component getMessage() { return message; }
	/**
	 * Ignored here; Minecraft shows the tooltip on hover.
	 */
	public void setTooltip(Tooltip tooltip) {}
}

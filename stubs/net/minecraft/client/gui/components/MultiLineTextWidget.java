// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class MultiLineTextWidget extends AbstractWidget {
	public MultiLineTextWidget(Component message, Object font) { this.message = message; }
	/**
	 * Ignored; Minecraft wraps text at it.
	 */
	public MultiLineTextWidget setMaxWidth(int maxWidth) { return this; }
	public MultiLineTextWidget setCentered(boolean centered) { return this; }
}

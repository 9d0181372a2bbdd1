// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;

	public EditBox(Object font, int width, int height, Component message) { this.message = message; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value.substring(0, Math.min(value.length(), maxLength)); }
	public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
	/**
	 * Ignored here; in Minecraft it stops typing, not setValue.
	 */
	public void setEditable(boolean editable) {}
}

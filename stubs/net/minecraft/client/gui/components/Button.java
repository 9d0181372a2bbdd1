// Stand-in for Minecraft: its own builder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	private Consumer<Button> onPress;

	public static Button builder(Component message, Consumer<Button> onPress) {
		Button button = new Button();
		button.message = message;
		button.onPress = onPress;
		return button;
	}

	/**
	 * Width ignored here; Minecraft's builder sets it.
	 */
	public Button width(int width) { return this; }
	public Button build() { return this; }
	public void onPress() { onPress.accept(this); }
}

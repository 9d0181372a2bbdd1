// Stand-in for Minecraft: on/off only, its own builder.
package net.minecraft.client.gui.components;

import java.util.function.*;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
	private BiConsumer<CycleButton<T>, T> onValueChange;
	private T value;

	private CycleButton(T value) { this.value = value; }
	public static CycleButton<Boolean> onOffBuilder(boolean value) { return new CycleButton<>(value); }

	public CycleButton<T> withTooltip(Function<T, Tooltip> tooltip) { return this; }
	public T getValue() { return value; }

	public CycleButton<T> create(int x, int y, int width, int height, Component message, BiConsumer<CycleButton<T>, T> onValueChange) {
		this.message = message;
		this.onValueChange = onValueChange;
		return this;
	}

	public void onPress() {
		// Checks active itself; in Minecraft inactive widgets just never get the click.
		if (active) onValueChange.accept(this, value = (T) (Boolean) !(Boolean) value);
	}
}

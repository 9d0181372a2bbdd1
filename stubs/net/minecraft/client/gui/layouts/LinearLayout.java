// Stand-in for Minecraft.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.function.Consumer;

public class LinearLayout extends ArrayList<Object> {
	public static LinearLayout vertical() { return new LinearLayout(); }
	public static LinearLayout horizontal() { return new LinearLayout(); }
	/**
	 * Spacing ignored; Minecraft leaves that gap between children.
	 */
	public LinearLayout spacing(int spacing) { return this; }
	public LinearLayout defaultCellSetting() { return this; }
	public void alignHorizontallyCenter() {}
	public void addChild(Object child) { add(child); }

	public void visitWidgets(Consumer<Object> visitor) {
		for (Object child : this) {
			if (child instanceof LinearLayout layout) layout.visitWidgets(visitor);
			else visitor.accept(child);
		}
	}
}

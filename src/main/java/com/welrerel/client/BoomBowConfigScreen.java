/*
 * Client screen for editing the explosion and enchantment options; numbers go into text fields and
 * booleans into on/off buttons that write into working copies. Nothing reaches the config until
 * the screen closes. The constructor snapshots the active config and decides editability once,
 * from whether the config is remote-controlled. init builds a scrolling column of rows inside a
 * header-and-footer layout, and onClose calls save before returning to the parent screen. save
 * writes into the local config, persists it and, when an integrated server exists, calls syncToAll
 * on it.
 */
package com.welrerel.client;

import com.welrerel.config.BoomBowConfig;
import com.welrerel.network.BoomBowNetworking;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.components.ScrollableLayout;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * The config screen opened from Mod Menu.
 * Toggles are grouped by category and every toggle/numeric field carries a
 * hover tooltip explaining what it does. While the server's configuration is
 * in control, the screen is read-only.
 */
@Environment(EnvType.CLIENT)
public class BoomBowConfigScreen extends Screen {
	/** Widget width used for headers, toggles and numeric field rows. */
	private static final int ROW_WIDTH = 310;
	/**
	 * Width of each numeric text box; its label takes the rest of ROW_WIDTH minus an 8-pixel gap,
	 * 310 - 80 - 8 = 222.
	 */
	private static final int FIELD_WIDTH = 80;

	private final Screen parent;
	private final HeaderAndFooterLayout layout = new HeaderAndFooterLayout(this);
	/**
	 * Fixed at construction, so the screen keeps its read-only or editable state for as long as it
	 * is open.
	 */
	private final boolean editable;

	// Working copies of the settings.
	private EditBox fuseBox;
	/**
	 * The text boxes are kept so save can read their text; their numbers are only parsed at save
	 * time.
	 */
	private EditBox basePowerBox;
	private EditBox powerPerLevelBox;
	private boolean breaksBlocks;
	private boolean enablePower;
	private boolean enableFlame;
	private boolean enableInfinity;
	private boolean enablePiercing;
	private boolean enableMultishot;
	private boolean requireFlintAndSteel;

	public BoomBowConfigScreen(Screen parent) {
		super(Component.translatable("welrerel.config.title"));
		this.parent = parent;
		BoomBowConfig displayed = BoomBowConfig.active();
		// Editability is decided here once and governs every toggle, field and the save step.
		this.editable = !BoomBowConfig.isRemoteControlled();

		this.breaksBlocks = displayed.breaksBlocks;
		this.enablePower = displayed.enablePower;
		this.enableFlame = displayed.enableFlame;
		this.enableInfinity = displayed.enableInfinity;
		this.enablePiercing = displayed.enablePiercing;
		this.enableMultishot = displayed.enableMultishot;
		this.requireFlintAndSteel = displayed.requireFlintAndSteel;
	}

	@Override
	protected void init() {
		layout.addTitleHeader(this.title, this.font);

		LinearLayout body = LinearLayout.vertical().spacing(4);
		body.defaultCellSetting().alignHorizontallyCenter();

		if (!editable) {
			body.addChild(new MultiLineTextWidget(
							Component.translatable("welrerel.config.server_controlled"), this.font)
					.setMaxWidth(ROW_WIDTH).setCentered(true));
		}

		// Numeric fields are filled from the active config, while toggles start from the working
		// booleans captured in the constructor.
		BoomBowConfig displayed = BoomBowConfig.active();

		// Explosion behaviour
		addHeader(body, "welrerel.config.category.explosion");
		// Fuse is stored in ticks but shown in seconds at 20 ticks per second, so 50 ticks shows
		// as 2.5.
		fuseBox = addDecimalField(body, "welrerel.config.fuse", displayed.fuseTicks / 20.0);
		basePowerBox = addDecimalField(body, "welrerel.config.base_power", displayed.baseExplosionPower);
		powerPerLevelBox = addDecimalField(body, "welrerel.config.power_per_level", displayed.powerPerLevel);
		addToggle(body, "welrerel.config.breaks_blocks", breaksBlocks, value -> breaksBlocks = value);

		// Enchantment outcomes
		addHeader(body, "welrerel.config.category.enchantments");
		addToggle(body, "welrerel.config.enable_power", enablePower, value -> enablePower = value);
		addToggle(body, "welrerel.config.enable_flame", enableFlame, value -> enableFlame = value);
		addToggle(body, "welrerel.config.enable_infinity", enableInfinity, value -> enableInfinity = value);
		addToggle(body, "welrerel.config.enable_piercing", enablePiercing, value -> enablePiercing = value);
		addToggle(body, "welrerel.config.enable_multishot", enableMultishot, value -> enableMultishot = value);

		// Requirements
		addHeader(body, "welrerel.config.category.requirements");
		addToggle(body, "welrerel.config.require_flint_and_steel", requireFlintAndSteel,
				value -> requireFlintAndSteel = value);

		ScrollableLayout scroll = new ScrollableLayout(minecraft, body,
				Math.max(80, layout.getContentHeight()));
		scroll.setMinWidth(ROW_WIDTH);
		layout.addToContents(scroll);

		layout.addToFooter(Button.builder(CommonComponents.GUI_DONE, button -> onClose())
				.width(200)
				.build());

		// Every widget in the header, contents and footer must be added to the screen before it is
		// drawn or receives input.
		layout.visitWidgets(widget -> addRenderableWidget(widget));
		repositionElements();
	}

	@Override
	protected void repositionElements() {
		layout.arrangeElements();
	}

	@Override
	public void onClose() {
		save();
		this.minecraft.setScreenAndShow(parent);
	}

	/** Writes the edited values back into the local config, saves it and syncs. */
	private void save() {
		// A read-only screen returns here, so the displayed server values are never written into
		// the local config.
		if (!editable) return;

		BoomBowConfig local = BoomBowConfig.local();
		// Seconds are parsed back to ticks and rounded, with a floor of 1: "2.5" gives 50, "0.01"
		// gives 0.2, which rounds to 0 and is raised to 1. Unparseable text keeps the previous
		// value.
		local.fuseTicks = Math.max(1, (int) Math.round(parseDouble(fuseBox, local.fuseTicks / 20.0) * 20));
		local.baseExplosionPower = (float) parseDouble(basePowerBox, local.baseExplosionPower);
		local.powerPerLevel = (float) parseDouble(powerPerLevelBox, local.powerPerLevel);

		local.breaksBlocks = breaksBlocks;
		local.enablePower = enablePower;
		local.enableFlame = enableFlame;
		local.enableInfinity = enableInfinity;
		local.enablePiercing = enablePiercing;
		local.enableMultishot = enableMultishot;
		local.requireFlintAndSteel = requireFlintAndSteel;

		BoomBowConfig.save();

		// Push the changes to everyone on the local integrated server
		if (this.minecraft.hasSingleplayerServer()) {
			BoomBowNetworking.syncToAll(this.minecraft.getSingleplayerServer());
		}
	}

	private void addHeader(LinearLayout body, String translatableKey) {
		body.addChild(new StringWidget(ROW_WIDTH, 20, Component.translatable(translatableKey), this.font));
	}

	private void addToggle(LinearLayout body, String translatableKey, boolean currentValue, Consumer<Boolean> setter) {
		CycleButton<Boolean> toggle = CycleButton.onOffBuilder(currentValue)
				.withTooltip(value -> Tooltip.create(Component.translatable(translatableKey + ".tooltip")))
				.create(0, 0, ROW_WIDTH, 20, Component.translatable(translatableKey), (button, value) -> {
					// The setter is guarded here as well, although the button is already inactive
					// when the screen is not editable.
					if (editable) setter.accept(value);
				});
		toggle.active = editable;
		body.addChild(toggle);
	}

	private EditBox addDecimalField(LinearLayout body, String translatableKey, double value) {
		LinearLayout row = LinearLayout.horizontal().spacing(8);

		StringWidget label = new StringWidget(ROW_WIDTH - FIELD_WIDTH - 8, 20,
				Component.translatable(translatableKey), this.font);
		label.setTooltip(Tooltip.create(Component.translatable(translatableKey + ".tooltip")));

		EditBox field = new EditBox(this.font, FIELD_WIDTH, 20,
				Component.translatable(translatableKey));
		field.setValue(trimNumber(value));
		// Input is capped at 8 characters.
		field.setMaxLength(8);
		field.setEditable(editable);
		field.setTooltip(Tooltip.create(Component.translatable(translatableKey + ".tooltip")));

		row.addChild(label);
		row.addChild(field);
		body.addChild(row);
		return field;
	}

	private static String trimNumber(double value) {
		// Whole numbers are shown without a trailing ".0": 4.0 becomes "4", while 2.5 stays "2.5".
		return value == (long) value ? Long.toString((long) value) : Double.toString(value);
	}

	private static double parseDouble(EditBox field, double fallback) {
		try {
			// Surrounding spaces are trimmed and a comma counts as the decimal point, so "2,5"
			// parses as 2.5; empty or other invalid text throws and returns the fallback.
			return Double.parseDouble(field.getValue().trim().replace(',', '.'));
		} catch (NumberFormatException ignored) {
			return fallback;
		}
	}
}

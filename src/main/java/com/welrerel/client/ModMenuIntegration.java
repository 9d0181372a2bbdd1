/*
 * Gives Mod Menu a factory that builds the config screen with Mod Menu's current screen as its
 * parent, so closing it returns there.
 */
package com.welrerel.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Exposes the mod's config screen to Mod Menu. */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return BoomBowConfigScreen::new;
	}
}

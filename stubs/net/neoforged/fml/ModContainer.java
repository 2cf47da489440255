// Sustituto de ModContainer (FML).
package net.neoforged.fml;

import java.util.*;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	public final List<ModConfig> configs = new ArrayList<>();

	public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
		// Only recorded here; FML also loads the file.
		configs.add(new ModConfig(type, spec, fileName));
	}
}

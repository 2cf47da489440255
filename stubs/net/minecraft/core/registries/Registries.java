// Sustituto de Registries (Minecraft).
package net.minecraft.core.registries;

public final class Registries {
	/**
	 * A plain string here; Minecraft's is a ResourceKey.
	 */
	public static final String BLOCK = "block";
	public static final String ITEM = "item";

	private Registries() {
	}
}

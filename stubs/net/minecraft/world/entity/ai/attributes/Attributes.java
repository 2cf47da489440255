// Sustituto de Attributes (Minecraft).
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
	/**
	 * Holders in Minecraft; plain strings here.
	 */
	public static final String ATTACK_DAMAGE = "generic.attack_damage";
	public static final String ATTACK_SPEED = "generic.attack_speed";

	private Attributes() {
	}
}

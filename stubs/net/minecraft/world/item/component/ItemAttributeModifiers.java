// Sustituto de ItemAttributeModifiers (Minecraft).
package net.minecraft.world.item.component;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;

public record ItemAttributeModifiers(List<Entry> modifiers) {
	/**
	 * Minecraft uses an EquipmentSlotGroup, not a predicate.
	 */
	public record Entry(String attribute, Modifier modifier, Predicate<EquipmentSlot> slot) {
	}

	public record Modifier(double amount) {
	}
}

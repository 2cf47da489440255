/*
 * Decides whether the main-hand stack counts as a weapon. An empty hand follows ALLOW_EMPTY_HAND
 * and the blacklist tag overrides everything else. The weapons tag and the sword, axe, trident and
 * mace classes pass. When automatic detection is on, any other stack passes if its main-hand
 * modifiers show combat attributes.
 */
package com.brinovan.holdcombat.client;

import com.brinovan.holdcombat.config.ClientConfig;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public final class WeaponDetector {
	public static boolean isSupportedWeapon(ItemStack stack) {
		if (stack.isEmpty()) {
			return ClientConfig.ALLOW_EMPTY_HAND.get();
		}
		if (stack.is(ModItemTags.BLACKLIST)) {
			return false;
		}
		if (stack.is(ModItemTags.WEAPONS)
				|| stack.getItem() instanceof SwordItem
				|| stack.getItem() instanceof AxeItem
				|| stack.getItem() instanceof TridentItem
				|| stack.getItem() instanceof MaceItem) {
			return true;
		}
		return ClientConfig.AUTOMATIC_WEAPON_DETECTION.get() && hasCombatAttributes(stack);
	}

	/**
	 * Only modifiers whose slot covers the main hand count, and the loop returns as soon as it has
	 * found both. Damage must be positive, but any speed modifier counts: +5 damage with -2.4
	 * speed passes, while 0 damage fails.
	 */
	private static boolean hasCombatAttributes(ItemStack stack) {
		boolean hasAttackDamage = false;
		boolean hasAttackSpeed = false;
		ItemAttributeModifiers modifiers = stack.getAttributeModifiers();

		for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
			if (!entry.slot().test(EquipmentSlot.MAINHAND)) {
				continue;
			}
			if (entry.attribute().equals(Attributes.ATTACK_DAMAGE)
					&& entry.modifier().amount() > 0.0D) {
				hasAttackDamage = true;
			}
			if (entry.attribute().equals(Attributes.ATTACK_SPEED)) {
				hasAttackSpeed = true;
			}
			if (hasAttackDamage && hasAttackSpeed) {
				return true;
			}
		}

		return false;
	}

	private WeaponDetector() {
	}
}

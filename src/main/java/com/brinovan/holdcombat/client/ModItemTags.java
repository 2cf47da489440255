/*
 * Holds item tag keys in this mod's namespace for the weapon check: WEAPONS marks extra items as
 * weapons, and BLACKLIST excludes items ahead of every other rule.
 */
package com.brinovan.holdcombat.client;

import com.brinovan.holdcombat.BrinovanHoldCombatSystem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModItemTags {
	public static final TagKey<Item> WEAPONS = create("weapons");
	public static final TagKey<Item> BLACKLIST = create("blacklist");

	private static TagKey<Item> create(String path) {
		return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(BrinovanHoldCombatSystem.MOD_ID, path));
	}

	private ModItemTags() {
	}
}

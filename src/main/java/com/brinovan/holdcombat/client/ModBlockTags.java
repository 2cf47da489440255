/*
 * Holds the block tag key, in this mod's namespace, for blocks with no collision shape that the
 * attack handler treats as things to break, not attack through.
 */
package com.brinovan.holdcombat.client;

import com.brinovan.holdcombat.BrinovanHoldCombatSystem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public final class ModBlockTags {
	public static final TagKey<Block> BREAKABLE_PASSABLE_BLOCKS = create("breakable_passable_blocks");

	private static TagKey<Block> create(String path) {
		return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(BrinovanHoldCombatSystem.MOD_ID, path));
	}

	private ModBlockTags() {
	}
}

// Sustituto de Block (Minecraft).
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public final boolean hasCollision;
	public final Set<TagKey<Block>> tags = new HashSet<>();
	private final BlockState defaultState = new BlockState(this);

	public Block(boolean hasCollision) {
		this.hasCollision = hasCollision;
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}
}

// Sustituto de BlockState (Minecraft): una forma es una lista de cajas.
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public boolean is(Block block) {
		return this.block == block;
	}

	public boolean is(TagKey<Block> tag) {
		return block.tags.contains(tag);
	}

	/**
	 * Always a full cube or nothing.
	 */
	public List<AABB> getCollisionShape(Level level, BlockPos pos) {
		return block.hasCollision ? List.of(new AABB(pos)) : List.of();
	}
}

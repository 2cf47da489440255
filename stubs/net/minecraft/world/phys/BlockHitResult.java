// Sustituto de BlockHitResult (Minecraft).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
	private final BlockPos pos;

	public BlockHitResult(Vec3 location, BlockPos pos) {
		super(location, pos == null ? Type.MISS : Type.BLOCK);
		this.pos = pos;
	}

	public BlockPos getBlockPos() {
		return pos;
	}
}

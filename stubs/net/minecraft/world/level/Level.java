// Sustituto de Level (Minecraft).
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level {
	public final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public void setBlockAndUpdate(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}

	// El bloque más cercano del segmento con forma; si no hay, un fallo.
	public BlockHitResult clip(ClipContext context) {
		BlockHitResult nearest = new BlockHitResult(context.to(), null);
		for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
			// With OUTLINE any non-air block is a full cube here; Minecraft uses each block's
			// outline shape, smaller for grass.
			boolean shaped = context.block() == ClipContext.Block.OUTLINE ? !block.getValue().is(Blocks.AIR)
					: !block.getValue().getCollisionShape(this, block.getKey()).isEmpty();
			Vec3 hit = shaped ? new AABB(block.getKey()).clip(context.from(), context.to()).orElse(null) : null;
			if (hit != null && context.from().distanceToSqr(hit) < context.from().distanceToSqr(nearest.getLocation())) {
				nearest = new BlockHitResult(hit, block.getKey());
			}
		}
		return nearest;
	}
}

// Sustituto de PlayerInteractEvent (NeoForge).
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
	public static class LeftClickBlock extends PlayerInteractEvent implements ICancellableEvent {
		private final Entity player;
		private final BlockPos pos;

		public LeftClickBlock(Entity player, BlockPos pos) {
			this.player = player;
			this.pos = pos;
		}

		public Entity getEntity() {
			return player;
		}

		public Level getLevel() {
			return player.level();
		}

		public BlockPos getPos() {
			return pos;
		}
	}
}

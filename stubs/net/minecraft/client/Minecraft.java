// Sustituto de Minecraft (Minecraft).
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public final Options options = new Options();
	public LocalPlayer player;
	public Level level;
	public MultiPlayerGameMode gameMode;
	public Object screen;
	public HitResult hitResult;
	public boolean pause;
	private boolean attackWasDown;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public boolean isPaused() {
		return pause;
	}

	// Un tick en el orden del juego.
	public void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		// Minecraft picks blocks with the block interaction range and entities with the entity
		// range; here both end at entityInteractionRange, 3 blocks.
		pick();
		boolean attackDown = options.keyAttack.isDown();
		if (attackDown && !attackWasDown) {
			startAttack();
		} else if (attackDown && hitResult instanceof BlockHitResult blockHit
				&& blockHit.getType() == HitResult.Type.BLOCK && !gameMode.isDestroying()) {
			// Minecraft's continueAttack calls continueDestroyBlock and swings every held tick;
			// this stub only starts a break when none is running, and tick never stops one.
			gameMode.startDestroyBlock(blockHit.getBlockPos());
		}
		attackWasDown = attackDown;
		player.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	// Bajo la mira: el bloque o la entidad más cercana, al alcance.
	private void pick() {
		Vec3 eye = player.getEyePosition();
		Vec3 look = player.getViewVector(1.0F).scale(player.entityInteractionRange());
		hitResult = level.clip(new ClipContext(eye, eye.add(look), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(player, eye, eye.add(look),
				player.getBoundingBox().expandTowards(look).inflate(1.0D),
				entity -> !entity.isSpectator() && entity.isPickable(),
				eye.distanceToSqr(hitResult.getLocation()));
		if (entityHit != null) {
			hitResult = entityHit;
		}
	}

	private void startAttack() {
		InputEvent.InteractionKeyMappingTriggered event = NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(0));
		if (!event.isCanceled()) {
			switch (hitResult.getType()) {
				case ENTITY -> gameMode.attack(player, ((EntityHitResult) hitResult).getEntity());
				case BLOCK -> gameMode.startDestroyBlock(((BlockHitResult) hitResult).getBlockPos());
				default -> player.resetAttackStrengthTicker();
			}
		}
		if (event.shouldSwingHand()) {
			player.swing(InteractionHand.MAIN_HAND);
		}
	}

	public static final class MultiPlayerGameMode {
		public int destroyStarts;
		private BlockPos destroyBlockPos;

		public void attack(LocalPlayer player, Entity target) {
			target.hits++;
			player.resetAttackStrengthTicker();
		}

		public void startDestroyBlock(BlockPos pos) {
			if (!NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(INSTANCE.player, pos)).isCanceled()) {
				destroyBlockPos = pos;
				destroyStarts++;
			}
		}

		public void stopDestroyBlock() {
			destroyBlockPos = null;
		}

		public boolean isDestroying() {
			return destroyBlockPos != null;
		}
	}

	public static final class Options {
		public final KeyMapping keyAttack = new KeyMapping();
	}

	public static final class KeyMapping {
		public boolean down;

		public boolean isDown() {
			return down;
		}
	}
}

/*
 * Lets the player keep attacking while the attack key is held, and lets attacks pass through
 * blocks that have no collision shape to reach an entity behind them. findAttackTarget ray-casts
 * from the eyes to choose the real target. The input and left-click handlers cancel vanilla's
 * click on such a block and record it in passableAttackIntercepted; the input handler also attacks
 * at once when charged and records that in passableAttackExecuted. onClientTickPost reads and
 * clears both flags each tick, then attacks through the block, leaves a fresh press to vanilla, or
 * re-attacks the target or the air once charged. attackWasDown carries the key state between
 * ticks.
 */
package com.brinovan.holdcombat.client;

import com.brinovan.holdcombat.BrinovanHoldCombatSystem;
import com.brinovan.holdcombat.config.ClientConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = BrinovanHoldCombatSystem.MOD_ID, value = Dist.CLIENT)
public final class HoldAttackHandler {
	/**
	 * Extra margin around the swept search box so entities near its edges are gathered as
	 * candidates; the ray test against each box still decides the hit.
	 */
	private static final double RAYCAST_INFLATION = 1.0D;
	/**
	 * Tolerance for comparing squared distances, so an entity and a block at almost the same point
	 * are not ordered by rounding noise.
	 */
	private static final double BLOCK_DISTANCE_EPSILON = 1.0E-5D;

	/**
	 * Key state seen by the previous post-tick; false makes the next held tick count as a first
	 * press.
	 */
	private static boolean attackWasDown;
	/**
	 * Set when vanilla's click on a passable block was cancelled this tick, so the post-tick
	 * handler attacks instead of leaving that press to vanilla.
	 */
	private static boolean passableAttackIntercepted;
	/**
	 * Set when the input handler already attacked this tick, so the post-tick handler does not
	 * send a second attack.
	 */
	private static boolean passableAttackExecuted;

	/**
	 * Highest priority so the click is cancelled before lower-priority listeners handle it.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onInteractionKeyMappingTriggered(InputEvent.InteractionKeyMappingTriggered event) {
		if (!event.isAttack()) {
			return;
		}

		Minecraft minecraft = Minecraft.getInstance();
		LocalPlayer player = minecraft.player;
		Entity target = findAttackTarget(minecraft, player);

		if (!shouldInterceptPassableAttack(minecraft, player, target)) {
			return;
		}

		// Drops any block damage already begun on the passable block under the crosshair.
		stopBlockBreaking(minecraft);
		passableAttackIntercepted = true;

		boolean attacked = canPerformChargedAttack(player);
		if (attacked) {
			minecraft.gameMode.attack(player, target);
			passableAttackExecuted = true;
		}

		// The hand swings only when an attack was sent, but the click is cancelled either way, so
		// vanilla neither hits nor mines the passable block.
		event.setSwingHand(attacked);
		event.setCanceled(true);
	}

	/**
	 * Cancels a left click on a passable block when an entity lies behind it, so vanilla starts no
	 * mining there; it sends no attack itself and leaves that to the post-tick handler.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
		Minecraft minecraft = Minecraft.getInstance();
		LocalPlayer player = minecraft.player;

		// Only the local player's own clicks are handled, and only when the feature, pass-through
		// and weapon checks all allow it.
		if (player == null || event.getEntity() != player || !ClientConfig.ENABLED.get()
				|| !ClientConfig.ATTACK_THROUGH_PASSABLE_BLOCKS.get()
				|| !WeaponDetector.isSupportedWeapon(player.getMainHandItem())
				|| !isAttackTransparentBlock(event.getLevel(), event.getPos())) {
			return;
		}

		Entity target = findAttackTarget(minecraft, player);
		if (target == null) {
			return;
		}

		stopBlockBreaking(minecraft);
		passableAttackIntercepted = true;
		event.setCanceled(true);
	}

	/**
	 * Before the tick runs, stops block breaking while the held key aims through a passable block,
	 * so no mining progress builds up between attacks.
	 */
	@SubscribeEvent
	public static void onClientTickPre(ClientTickEvent.Pre event) {
		Minecraft minecraft = Minecraft.getInstance();
		LocalPlayer player = minecraft.player;
		Entity target = findAttackTarget(minecraft, player);

		if (shouldInterceptPassableAttack(minecraft, player, target) && minecraft.options.keyAttack.isDown()) {
			stopBlockBreaking(minecraft);
		}
	}

	@SubscribeEvent
	public static void onClientTickPost(ClientTickEvent.Post event) {
		Minecraft minecraft = Minecraft.getInstance();
		// Flags are copied and then cleared at once, so each lasts exactly one tick whichever
		// return path follows.
		boolean interceptedPassableAttack = passableAttackIntercepted;
		boolean executedPassableAttack = passableAttackExecuted;
		passableAttackIntercepted = false;
		passableAttackExecuted = false;

		// Each early exit resets attackWasDown so that the next hold starts as a first press.
		if (!canProcessInput(minecraft)) {
			attackWasDown = false;
			return;
		}

		if (!minecraft.options.keyAttack.isDown()) {
			attackWasDown = false;
			return;
		}

		LocalPlayer player = minecraft.player;
		if (player == null) {
			attackWasDown = false;
			return;
		}

		Entity target = findAttackTarget(minecraft, player);
		// Pass-through applies only when an entity was found and the crosshair's own hit is an
		// attack-transparent block.
		boolean passableTarget = target != null && isAttackTransparentBlockTarget(minecraft);
		if (passableTarget) {
			stopBlockBreaking(minecraft);
		}

		boolean firstPress = !attackWasDown;
		attackWasDown = true;

		// Los bloques atravesables no deben estorbar; se ataca a la entidad que hay detrás.
		if (passableTarget) {
			// Skipped when the input handler already attacked this tick.
			if (!executedPassableAttack && canPerformChargedAttack(player)) {
				minecraft.gameMode.attack(player, target);
				restartAttackSwing(player);
			}
			return;
		}

		// La primera pulsación la gestiona el ataque vanilla.
		if (firstPress && !interceptedPassableAttack) {
			return;
		}

		// Nothing happens until the charge reaches the threshold; for example, with a threshold of
		// 0.9 the hold waits until getAttackStrengthScale returns at least 0.9.
		if (!canPerformChargedAttack(player)) {
			return;
		}

		if (target != null) {
			minecraft.gameMode.attack(player, target);
			restartAttackSwing(player);
			return;
		}

		// No air swing is made while the crosshair rests on a block that is not
		// attack-transparent.
		if (ClientConfig.ATTACK_AIR.get() && !isBlockingBlockTarget(minecraft)) {
			restartAttackSwing(player);
			// Un golpe al aire también consume la carga del ataque.
			player.resetAttackStrengthTicker();
		}
	}

	/**
	 * Input counts only in normal play: world and game mode present, no screen open, not paused,
	 * not spectating and, when configured, not using an item.
	 */
	private static boolean canProcessInput(Minecraft minecraft) {
		return minecraft.player != null
				&& minecraft.level != null
				&& minecraft.gameMode != null
				&& minecraft.screen == null
				&& !minecraft.isPaused()
				&& !minecraft.player.isSpectator()
				&& !(ClientConfig.PAUSE_WHILE_USING_ITEM.get() && minecraft.player.isUsingItem());
	}

	/**
	 * getAttackStrengthScale(0.0F) gives the current charge from 0 to 1, which is compared with
	 * the configured threshold.
	 */
	private static boolean canPerformChargedAttack(LocalPlayer player) {
		return player != null
				&& ClientConfig.ENABLED.get()
				&& WeaponDetector.isSupportedWeapon(player.getMainHandItem())
				&& player.getAttackStrengthScale(0.0F) >= ClientConfig.ATTACK_THRESHOLD.get();
	}

	/**
	 * Uses the same screen and pause gating as canProcessInput but without the using-item pause,
	 * and also requires the feature toggles, a supported weapon and an attack-transparent block
	 * under the crosshair.
	 */
	private static boolean shouldInterceptPassableAttack(Minecraft minecraft, LocalPlayer player, Entity target) {
		return player != null
				&& target != null
				&& minecraft.level != null
				&& minecraft.gameMode != null
				&& minecraft.screen == null
				&& !minecraft.isPaused()
				&& !player.isSpectator()
				&& ClientConfig.ENABLED.get()
				&& ClientConfig.ATTACK_THROUGH_PASSABLE_BLOCKS.get()
				&& WeaponDetector.isSupportedWeapon(player.getMainHandItem())
				&& isAttackTransparentBlockTarget(minecraft);
	}

	private static void stopBlockBreaking(Minecraft minecraft) {
		if (minecraft.gameMode != null) {
			minecraft.gameMode.stopDestroyBlock();
		}
	}

	/**
	 * Clearing swinging and setting swingTime to -1 makes swing() start a new animation even if
	 * one is still playing.
	 */
	private static void restartAttackSwing(LocalPlayer player) {
		player.swinging = false;
		player.swingTime = -1;
		player.swing(InteractionHand.MAIN_HAND);
	}

	/**
	 * Returns the entity to attack, or null. An outline ray finds a nearby cobweb or tagged block,
	 * and the crosshair entity wins if it is closer. Otherwise, with pass-through on, an entity
	 * ray finds the nearest attackable entity, and a collider ray rejects it if a solid block is
	 * nearer. Example: an entity at squared distance 4.0 with a wall at 9.0 is returned; a cobweb
	 * at 2.25 in front of it gives null.
	 */
	private static Entity findAttackTarget(Minecraft minecraft, LocalPlayer player) {
		if (player == null || minecraft.level == null) {
			return null;
		}

		double reach = player.entityInteractionRange();
		Vec3 eyePosition = player.getEyePosition();
		Vec3 lookDirection = player.getViewVector(1.0F);
		Vec3 endPosition = eyePosition.add(lookDirection.scale(reach));

		BlockHitResult outlineHit = minecraft.level.clip(new ClipContext(
				eyePosition,
				endPosition,
				ClipContext.Block.OUTLINE,
				ClipContext.Fluid.NONE,
				player));
		// Infinity when no breakable passable block is hit, so every later comparison favours the
		// entity.
		double breakableBlockDistance = Double.POSITIVE_INFINITY;
		if (outlineHit.getType() != HitResult.Type.MISS
				&& isBreakablePassableBlock(minecraft.level.getBlockState(outlineHit.getBlockPos()))) {
			// All distances here are squared, which keeps their order without square roots.
			breakableBlockDistance = eyePosition.distanceToSqr(outlineHit.getLocation());
		}

		if (minecraft.hitResult instanceof EntityHitResult entityHitResult) {
			Entity directTarget = entityHitResult.getEntity();
			double directTargetDistance = eyePosition.distanceToSqr(entityHitResult.getLocation());
			// Un bloque rompible más cercano tiene prioridad sobre la entidad apuntada.
			if (isAttackable(player, directTarget)
					&& directTargetDistance + BLOCK_DISTANCE_EPSILON < breakableBlockDistance) {
				return directTarget;
			}
		}

		if (!ClientConfig.ATTACK_THROUGH_PASSABLE_BLOCKS.get()) {
			return null;
		}

		AABB searchBox = player.getBoundingBox()
				.expandTowards(lookDirection.scale(reach))
				.inflate(RAYCAST_INFLATION);
		// The last argument is the squared reach, matching the squared distances used elsewhere.
		EntityHitResult passableEntityHit = ProjectileUtil.getEntityHitResult(
				player,
				eyePosition,
				endPosition,
				searchBox,
				entity -> isAttackable(player, entity),
				reach * reach);
		if (passableEntityHit == null) {
			return null;
		}

		double entityDistance = eyePosition.distanceToSqr(passableEntityHit.getLocation());

		// El bloque rompible está delante de la entidad: debe romperse primero.
		if (breakableBlockDistance <= entityDistance + BLOCK_DISTANCE_EPSILON) {
			return null;
		}

		// The COLLIDER shape ignores blocks without collision, so only solid blocks can hide the
		// entity.
		BlockHitResult blockingHit = minecraft.level.clip(new ClipContext(
				eyePosition,
				endPosition,
				ClipContext.Block.COLLIDER,
				ClipContext.Fluid.NONE,
				player));
		double blockDistance = blockingHit.getType() == HitResult.Type.MISS
				? Double.POSITIVE_INFINITY
				: eyePosition.distanceToSqr(blockingHit.getLocation());

		// Ties within the epsilon go to the entity; for example, 4.0 against a block at 3.999995
		// still returns it.
		return entityDistance <= blockDistance + BLOCK_DISTANCE_EPSILON ? passableEntityHit.getEntity() : null;
	}

	private static boolean isAttackable(LocalPlayer player, Entity entity) {
		// isPickable keeps out entities the crosshair cannot target.
		return entity != player && entity.isAlive() && !entity.isSpectator() && entity.isPickable();
	}

	private static boolean isBlockingBlockTarget(Minecraft minecraft) {
		if (minecraft.hitResult instanceof BlockHitResult blockHitResult && minecraft.level != null) {
			return !isAttackTransparentBlock(minecraft.level, blockHitResult.getBlockPos());
		}
		return false;
	}

	private static boolean isAttackTransparentBlockTarget(Minecraft minecraft) {
		if (minecraft.hitResult instanceof BlockHitResult blockHitResult && minecraft.level != null) {
			return isAttackTransparentBlock(minecraft.level, blockHitResult.getBlockPos());
		}
		return false;
	}

	private static boolean isAttackTransparentBlock(Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		// A cobweb has no collision shape, but it is excluded here so that it is broken rather
		// than attacked through.
		return state.getCollisionShape(level, pos).isEmpty() && !isBreakablePassableBlock(state);
	}

	// Bloques sin colisión que deben romperse en lugar de atravesarse: telarañas y los del tag propio.
	private static boolean isBreakablePassableBlock(BlockState state) {
		return state.is(Blocks.COBWEB) || state.is(ModBlockTags.BREAKABLE_PASSABLE_BLOCKS);
	}

	private HoldAttackHandler() {
	}
}

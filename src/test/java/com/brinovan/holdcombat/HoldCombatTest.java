/*
 * Drives the hold-to-attack mod through stubbed client ticks and checks what it registers and when
 * the held attack repeats. Each test starts from load(), which builds the mod through the stub
 * loader, rebuilds a scene of a sword-holding player facing a zombie 2 blocks away, and resets the
 * shared client flags and the config values the tests change. The Minecraft instance and
 * ClientConfig are static and outlive a test, which is why that reset is needed. hold() is the one
 * driver: it returns the ticks on which the zombie was hit and leaves the swing ticks in swings.
 * Tests change the held item, the blocks between player and zombie, or a setting, and compare
 * those tick lists.
 */
package com.brinovan.holdcombat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.brinovan.holdcombat.client.*;
import com.brinovan.holdcombat.config.ClientConfig;
import com.brinovan.holdcombat.network.ModPresencePayload;

import io.netty.buffer.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemAttributeModifiers.*;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import org.junit.jupiter.api.*;

class HoldCombatTest {
	private final Minecraft minecraft = Minecraft.getInstance();
	/**
	 * Ticks on which the player swung during the last hold(); a test reads it only after calling
	 * hold().
	 */
	private final List<Integer> swings = new ArrayList<>();
	private ModLoader loader;
	private Entity zombie;

	// El mod cargado con los ajustes por defecto y la escena del arranque, sin el pasto.
	@BeforeEach
	void load() throws ReflectiveOperationException {
		loader = new ModLoader(BrinovanHoldCombatSystem.class, HoldAttackHandler.class);
		zombie = Main.scene();
		// The Minecraft instance is a shared singleton, so flags a test set must be cleared here.
		minecraft.screen = null;
		minecraft.pause = false;
		// ClientConfig values are static; each setting a test may change is put back here.
		ClientConfig.ENABLED.set(true);
		ClientConfig.ATTACK_THRESHOLD.set(1.0D);
		ClientConfig.ATTACK_AIR.set(true);
		ClientConfig.ATTACK_THROUGH_PASSABLE_BLOCKS.set(true);
		ClientConfig.AUTOMATIC_WEAPON_DETECTION.set(true);
		ClientConfig.ALLOW_EMPTY_HAND.set(false);
	}

	// Suelta el ataque 13 ticks (se carga) y lo mantiene 30: anota cuándo golpea y mueve el brazo.
	private List<Integer> hold() {
		List<Integer> hits = new ArrayList<>();
		swings.clear();
		// Thirteen idle ticks raise the stub's attack ticker to 13, and 13/12.5 clamps to full
		// strength, so tick 1 starts fully charged.
		for (int tick = -12; tick <= 30; tick++) {
			int zombieHits = zombie.hits;
			int playerSwings = minecraft.player.swings;
			// The key is first down on tick 1, which the stub treats as a fresh press; later ticks
			// count as holding.
			minecraft.options.keyAttack.down = tick > 0;
			minecraft.tick();
			if (zombie.hits > zombieHits) {
				hits.add(tick);
			}
			if (minecraft.player.swings > playerSwings) {
				swings.add(tick);
			}
		}
		return hits;
	}

	private void place(int z, Block block) {
		minecraft.level.setBlockAndUpdate(new BlockPos(0, 1, z), block.defaultBlockState());
	}

	// Si se repite el ataque (null: mano vacía).
	private boolean repeats(Item item) {
		minecraft.player.mainHand = item == null ? ItemStack.EMPTY : new ItemStack(item);
		// Tick 1 is the press itself, so only a second hit shows a repeat.
		return hold().size() > 1;
	}

	private static Item withAttack(double damage, EquipmentSlot speedSlot) {
		Item item = new Item();
		// Damage always applies to the main hand; the speed entry applies only in speedSlot, so
		// OFFHAND gives an item whose speed does not count for the main hand.
		item.attributeModifiers = new ItemAttributeModifiers(List.of(
				new Entry(Attributes.ATTACK_DAMAGE, new Modifier(damage), EquipmentSlot.MAINHAND::equals),
				new Entry(Attributes.ATTACK_SPEED, new Modifier(-2.4D), speedSlot::equals)));
		return item;
	}

	@Test
	void registersClientConfig() {
		assertEquals(List.of(new ModConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC, "brinovan_hold_combat_system-client.toml")),
				loader.container.configs);
	}

	@Test
	void registersPresencePayloadBothWays() {
		var registrar = loader.payloads.registrars.get(0);
		assertEquals("1 brinovan_hold_combat_system:mod_presence", registrar.version + " " + ModPresencePayload.TYPE.id());
		assertEquals(Map.of(ModPresencePayload.TYPE, ModPresencePayload.STREAM_CODEC), registrar.bidirectional);
		var buffer = Unpooled.buffer();
		// The payload carries no data: encoding writes zero bytes, and decoding that empty buffer
		// gives an equal payload.
		ModPresencePayload.STREAM_CODEC.encode(buffer, new ModPresencePayload());
		assertEquals(0, buffer.writerIndex());
		assertEquals(new ModPresencePayload(), ModPresencePayload.STREAM_CODEC.decode(buffer));
	}

	@Test
	void holdingRepeatsTheChargedAttack() {
		// Each hit resets the stub's charge, which takes 12.5 ticks, so the repeats come 12 or 13
		// ticks apart.
		assertEquals(List.of(1, 13, 26), hold());
	}

	@Test
	void swingsAtAirButNotAtStone() {
		minecraft.level.entities.remove(zombie);
		hold();
		assertEquals(List.of(1, 13, 26), swings);
		// Stone at z=1 stops the ray, so the press starts breaking it and swings once, and no
		// repeat swings follow.
		place(1, Blocks.STONE);
		hold();
		assertEquals(List.of(1), swings);
	}

	@Test
	void attacksThroughPassableBlocksOnly() {
		// The stub pick stops at grass as at any non-air block, so the hit result is the grass,
		// not the zombie; the hits come from the mod, and destroyStarts of 0 shows no break began.
		place(1, Blocks.SHORT_GRASS);
		assertEquals(List.of(1, 13, 26), hold());
		assertEquals(0, minecraft.gameMode.destroyStarts);
		place(1, Blocks.STONE);
		assertEquals(List.of(), hold());
	}

	@Test
	void breaksCobwebsAndTaggedBlocksFirst() {
		Block tagged = new Block(false);
		tagged.tags.add(ModBlockTags.BREAKABLE_PASSABLE_BLOCKS);
		for (Block block : List.of(Blocks.COBWEB, tagged)) {
			place(1, block);
			assertEquals(List.of(), hold());
			assertTrue(minecraft.gameMode.isDestroying());
			// Clears the break so the next block starts a new one.
			minecraft.gameMode.stopDestroyBlock();
		}
		// Air clears z=1; the cobweb at z=3 lies behind the zombie, whose box spans z 2.2 to 2.8,
		// so the pick finds the zombie first.
		place(1, Blocks.AIR);
		place(3, Blocks.COBWEB);
		assertEquals(List.of(1, 13, 26), hold());
	}

	@Test
	void recognisesWeapons() {
		Item tagged = new Item();
		tagged.tags.add(ModItemTags.WEAPONS);
		Item blacklisted = new SwordItem();
		blacklisted.tags.add(ModItemTags.BLACKLIST);
		for (Item weapon : List.of(new SwordItem(), new AxeItem(), new TridentItem(), new MaceItem(), tagged,
				withAttack(5.0D, EquipmentSlot.MAINHAND))) {
			assertTrue(repeats(weapon));
		}
		assertFalse(repeats(new Item()));
		assertFalse(repeats(blacklisted));
	}

	@Test
	void detectionNeedsMainHandDamageAndSpeed() {
		assertFalse(repeats(withAttack(0.0D, EquipmentSlot.MAINHAND)));
		assertFalse(repeats(withAttack(5.0D, EquipmentSlot.OFFHAND)));
		ClientConfig.AUTOMATIC_WEAPON_DETECTION.set(false);
		assertFalse(repeats(withAttack(5.0D, EquipmentSlot.MAINHAND)));
		assertFalse(repeats(null));
		ClientConfig.ALLOW_EMPTY_HAND.set(true);
		assertTrue(repeats(null));
	}

	@Test
	void settingsTakeEffect() {
		ClientConfig.ATTACK_THRESHOLD.set(0.5D);
		// Half charge takes about 6.25 ticks, so the repeats come 6 or 7 ticks apart.
		assertEquals(List.of(1, 7, 14, 21, 28), hold());
		ClientConfig.ENABLED.set(false);
		assertEquals(List.of(1), hold());
		ClientConfig.ENABLED.set(true);
		minecraft.player.usingItem = true;
		assertEquals(List.of(1), hold());
		minecraft.player.usingItem = false;
		// Steps share one scene, so the 0.5 threshold still holds here, and the grass and its
		// break stay for the last step.
		ClientConfig.ATTACK_THROUGH_PASSABLE_BLOCKS.set(false);
		assertEquals(List.of(1, 7, 14, 21, 28), hold());
		place(1, Blocks.SHORT_GRASS);
		assertEquals(List.of(), hold());
		assertTrue(minecraft.gameMode.isDestroying());
		minecraft.level.entities.remove(zombie);
		ClientConfig.ATTACK_AIR.set(false);
		hold();
		assertEquals(List.of(1), swings);
	}

	@Test
	void screenPauseAndSpectatorStopTheRepeat() throws ReflectiveOperationException {
		for (Runnable stop : List.<Runnable>of(() -> minecraft.screen = new Object(), () -> minecraft.pause = true,
				() -> minecraft.player.spectator = true)) {
			// The shared scene is rebuilt by hand for each stop, because @BeforeEach ran only once
			// for this test.
			load();
			stop.run();
			assertEquals(List.of(1), hold());
		}
	}
}

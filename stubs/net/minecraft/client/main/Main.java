// Sustituto de Main (Minecraft): el arranque del cliente.
package net.minecraft.client.main;

import com.brinovan.holdcombat.BrinovanHoldCombatSystem;
import com.brinovan.holdcombat.client.HoldAttackHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class Main {
	// El jugador, con una espada, mira hacia +z a un zombi al alcance.
	public static Entity scene() {
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.level = new Level();
		minecraft.gameMode = new Minecraft.MultiPlayerGameMode();
		minecraft.player = new LocalPlayer(minecraft.level, 0.5D, 0.0D, 0.5D);
		minecraft.player.mainHand = new ItemStack(new SwordItem());
		return new Entity(minecraft.level, "zombie", 0.5D, 0.0D, 2.5D);
	}

	/**
	 * Minecraft's Main parses launch arguments and starts the game; this one ignores args, loads
	 * the mod, ticks a held attack 40 times and prints each tick.
	 */
	public static void main(String[] args) throws ReflectiveOperationException {
		ModLoader loader = new ModLoader(BrinovanHoldCombatSystem.class, HoldAttackHandler.class);
		Entity zombie = scene();
		Minecraft minecraft = Minecraft.getInstance();
		// Pasto alto entre los dos.
		minecraft.level.setBlockAndUpdate(new BlockPos(0, 1, 1), Blocks.SHORT_GRASS.defaultBlockState());
		minecraft.options.keyAttack.down = true;
		for (int tick = 1; tick <= 40; tick++) {
			int hits = zombie.hits;
			int swings = minecraft.player.swings;
			minecraft.tick();
			System.out.println("tick " + tick + ":" + (zombie.hits > hits ? " ataque a " + zombie.name + ";" : "")
					+ (minecraft.player.swings > swings ? " golpe;" : "") + " rompiendo bloque: " + minecraft.gameMode.isDestroying());
		}
		System.out.println("configuración: " + loader.container.configs.get(0).fileName());
		PayloadRegistrar registrar = loader.payloads.registrars.get(0);
		registrar.bidirectional.keySet().forEach(type -> System.out.println("payload: " + type.id() + ", versión " + registrar.version));
	}
}

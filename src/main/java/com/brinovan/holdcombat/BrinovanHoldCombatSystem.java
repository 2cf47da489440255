/*
 * Mod entry point: the constructor adds the payload registration listener to the mod event bus and
 * registers the client config spec in a file named from the mod id plus "-client.toml".
 */
package com.brinovan.holdcombat;

import com.brinovan.holdcombat.config.ClientConfig;
import com.brinovan.holdcombat.network.ModNetworking;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(BrinovanHoldCombatSystem.MOD_ID)
public final class BrinovanHoldCombatSystem {
	public static final String MOD_ID = "brinovan_hold_combat_system";

	public BrinovanHoldCombatSystem(IEventBus modEventBus, ModContainer modContainer) {
		modEventBus.addListener(ModNetworking::registerPayloads);
		modContainer.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC, MOD_ID + "-client.toml");
	}
}

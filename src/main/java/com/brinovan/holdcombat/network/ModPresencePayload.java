/*
 * Defines a record with no components that carries no data, identified by the "mod_presence" path
 * in the mod's namespace.
 */
package com.brinovan.holdcombat.network;

import com.brinovan.holdcombat.BrinovanHoldCombatSystem;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ModPresencePayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ModPresencePayload> TYPE =
        new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath(BrinovanHoldCombatSystem.MOD_ID, "mod_presence"));

    /**
     * StreamCodec.unit writes no bytes and decodes to this single instance.
     */
    public static final StreamCodec<ByteBuf, ModPresencePayload> STREAM_CODEC =
        StreamCodec.unit(new ModPresencePayload());

    /**
     * Returning the shared TYPE lets the network layer match this payload to its registered codec.
     */
    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}

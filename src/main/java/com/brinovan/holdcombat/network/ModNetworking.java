/*
 * Registers one empty payload in both directions under protocol version "1", and its handler
 * ignores every payload it receives.
 */
package com.brinovan.holdcombat.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ModNetworking {
    private static final String NETWORK_PROTOCOL_VERSION = "1";

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The registrar is bound to the version string above.
        PayloadRegistrar registrar = event.registrar(NETWORK_PROTOCOL_VERSION);

        // commonBidirectional registers the payload's type, codec and handler for both
        // client-to-server and server-to-client traffic.
        registrar.commonBidirectional(
            ModPresencePayload.TYPE,
            ModPresencePayload.STREAM_CODEC,
            ModNetworking::handlePresence);
    }

    private static void handlePresence(ModPresencePayload payload, IPayloadContext context) {
        // Intencionalmente vacío: el payload no transporta datos.
    }

    private ModNetworking() {
    }
}

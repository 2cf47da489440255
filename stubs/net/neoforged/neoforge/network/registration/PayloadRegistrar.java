// Sustituto de PayloadRegistrar (NeoForge): guarda el códec de cada payload de ida y vuelta bajo su versión.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
	public final String version;
	public final Map<CustomPacketPayload.Type<?>, StreamCodec<? super ByteBuf, ?>> bidirectional = new LinkedHashMap<>();

	public PayloadRegistrar(String version) {
		this.version = version;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar commonBidirectional(CustomPacketPayload.Type<T> type,
			StreamCodec<? super ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		// The handler is dropped; NeoForge keeps it and calls it for received payloads.
		bidirectional.put(type, codec);
		return this;
	}
}

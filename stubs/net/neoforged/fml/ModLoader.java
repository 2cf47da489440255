// Sustituto del cargador de mods de FML, en un cliente.
package net.neoforged.fml;

import java.util.Arrays;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class ModLoader {
	public final ModContainer container = new ModContainer();
	public final RegisterPayloadHandlersEvent payloads = new RegisterPayloadHandlersEvent();

	public ModLoader(Class<?> modClass, Class<?>... subscribers) throws ReflectiveOperationException {
		String modId = modClass.getAnnotation(Mod.class).value();
		IEventBus modBus = BusBuilder.builder().build();
		modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
		for (Class<?> subscriber : subscribers) {
			EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
			if (annotation.modid().equals(modId) && Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
				NeoForge.EVENT_BUS.register(subscriber);
			}
		}
		// Payload registration is the only mod-bus event posted here.
		modBus.post(payloads);
	}
}

// Sustituto de RegisterPayloadHandlersEvent (NeoForge).
package net.neoforged.neoforge.network.event;

import java.util.*;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event {
	public final List<PayloadRegistrar> registrars = new ArrayList<>();

	public PayloadRegistrar registrar(String version) {
		PayloadRegistrar registrar = new PayloadRegistrar(version);
		registrars.add(registrar);
		return registrar;
	}
}

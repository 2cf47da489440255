// Sustituto de InputEvent (NeoForge).
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.*;

public abstract class InputEvent extends Event {
	public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
		private final int button;
		private boolean swingHand = true;

		public InteractionKeyMappingTriggered(int button) {
			this.button = button;
		}

		public boolean isAttack() {
			return button == 0;
		}

		public void setSwingHand(boolean value) {
			swingHand = value;
		}

		public boolean shouldSwingHand() {
			return swingHand;
		}
	}
}

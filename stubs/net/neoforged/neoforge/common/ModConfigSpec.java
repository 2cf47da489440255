// Sustituto de ModConfigSpec (NeoForge).
package net.neoforged.neoforge.common;

public class ModConfigSpec {
	public static class Builder {
		public Builder comment(String... comment) {
			return this;
		}

		public Builder push(String path) {
			return this;
		}

		public Builder pop() {
			return this;
		}

		public BooleanValue define(String path, boolean defaultValue) {
			BooleanValue value = new BooleanValue();
			value.set(defaultValue);
			return value;
		}

		/**
		 * Min and max are ignored, so out-of-range values stay; NeoForge corrects them on load.
		 */
		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			DoubleValue value = new DoubleValue();
			value.set(defaultValue);
			return value;
		}

		public ModConfigSpec build() {
			return new ModConfigSpec();
		}
	}

	public static class ConfigValue<T> {
		private T value;

		public T get() {
			return value;
		}

		public void set(T value) {
			this.value = value;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
	}

	public static class DoubleValue extends ConfigValue<Double> {
	}
}

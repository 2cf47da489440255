// Sustituto de ItemStack (Minecraft).
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);

	private final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	public boolean isEmpty() {
		return item == null;
	}

	public Item getItem() {
		return item;
	}

	public boolean is(TagKey<Item> tag) {
		// EMPTY throws here; Minecraft's empty stack answers false.
		return item.tags.contains(tag);
	}

	public ItemAttributeModifiers getAttributeModifiers() {
		return item.attributeModifiers;
	}
}

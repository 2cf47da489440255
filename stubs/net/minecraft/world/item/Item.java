// Sustituto de Item (Minecraft).
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class Item {
	/**
	 * Minecraft keeps item tags in the registry, not on the item.
	 */
	public final Set<TagKey<Item>> tags = new HashSet<>();
	public ItemAttributeModifiers attributeModifiers = new ItemAttributeModifiers(List.of());
}

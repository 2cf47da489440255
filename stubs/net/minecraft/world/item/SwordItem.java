// Sustituto de SwordItem (Minecraft).
package net.minecraft.world.item;

public class SwordItem extends Item {
}

// Sustituto de AxeItem (Minecraft).
package net.minecraft.world.item;

public class AxeItem extends Item {
}

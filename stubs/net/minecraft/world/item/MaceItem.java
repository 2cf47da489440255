// Sustituto de MaceItem (Minecraft).
package net.minecraft.world.item;

public class MaceItem extends Item {
}

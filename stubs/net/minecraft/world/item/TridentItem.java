// Sustituto de TridentItem (Minecraft).
package net.minecraft.world.item;

public class TridentItem extends Item {
}

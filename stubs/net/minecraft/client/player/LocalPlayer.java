// Sustituto de LocalPlayer (Minecraft).
package net.minecraft.client.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Entity {
	public ItemStack mainHand = ItemStack.EMPTY;
	public boolean usingItem;
	public boolean spectator;
	public boolean swinging;
	public int swingTime;
	public int swings;
	private int attackStrengthTicker;

	public LocalPlayer(Level level, double x, double y, double z) {
		super(level, "player", x, y, z);
	}

	public ItemStack getMainHandItem() {
		return mainHand;
	}

	public boolean isUsingItem() {
		return usingItem;
	}

	@Override
	public boolean isSpectator() {
		return spectator;
	}

	public double entityInteractionRange() {
		return 3.0D;
	}

	public float getAttackStrengthScale(float partialTick) {
		// Se carga en 12,5 ticks, como una espada.
		return Math.min(1.0F, (attackStrengthTicker + partialTick) / 12.5F);
	}

	public void resetAttackStrengthTicker() {
		attackStrengthTicker = 0;
	}

	public void swing(InteractionHand hand) {
		swinging = true;
		swingTime = -1;
		swings++;
	}

	public void tick() {
		attackStrengthTicker++;
	}
}

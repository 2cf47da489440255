// Sustituto de Blocks (Minecraft).
package net.minecraft.world.level.block;

public final class Blocks {
	public static final Block AIR = new Block(false);
	public static final Block STONE = new Block(true);
	public static final Block SHORT_GRASS = new Block(false);
	public static final Block COBWEB = new Block(false);

	private Blocks() {
	}
}

// Sustituto de Entity (Minecraft).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
	public final String name;
	public double x;
	public double y;
	public double z;
	public float yRot;
	public int hits;
	private final Level level;

	// La entidad entra en el nivel al crearse.
	public Entity(Level level, String name, double x, double y, double z) {
		this.level = level;
		this.name = name;
		this.x = x;
		this.y = y;
		this.z = z;
		// Construction alone adds it to the level; Minecraft needs addFreshEntity.
		level.entities.add(this);
	}

	public Level level() {
		return level;
	}

	public boolean isAlive() {
		return level.entities.contains(this);
	}

	public boolean isSpectator() {
		return false;
	}

	public boolean isPickable() {
		return isAlive();
	}

	public AABB getBoundingBox() {
		return new AABB(x - 0.3D, y, z - 0.3D, x + 0.3D, y + 1.8D, z + 0.3D);
	}

	public Vec3 getEyePosition() {
		return new Vec3(x, y + 1.62D, z);
	}

	public Vec3 getViewVector(float partialTick) {
		double yaw = Math.toRadians(yRot);
		// Ignores pitch, unlike Minecraft.
		return new Vec3(-Math.sin(yaw), 0.0D, Math.cos(yaw));
	}
}

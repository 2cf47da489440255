// Sustituto de AABB (Minecraft).
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public AABB(BlockPos pos) {
		this(pos.x(), pos.y(), pos.z(), pos.x() + 1.0D, pos.y() + 1.0D, pos.z() + 1.0D);
	}

	public AABB expandTowards(Vec3 v) {
		return new AABB(minX + Math.min(0.0D, v.x()), minY + Math.min(0.0D, v.y()), minZ + Math.min(0.0D, v.z()),
				maxX + Math.max(0.0D, v.x()), maxY + Math.max(0.0D, v.y()), maxZ + Math.max(0.0D, v.z()));
	}

	public AABB inflate(double d) {
		return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
	}

	public boolean intersects(AABB o) {
		return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
	}

	// El primer punto del segmento dentro de la caja, a pasos de un centésimo.
	public Optional<Vec3> clip(Vec3 from, Vec3 to) {
		// Samples 101 points; the game computes the exact entry point.
		for (int step = 0; step <= 100; step++) {
			Vec3 p = from.scale(1.0D - step / 100.0D).add(to.scale(step / 100.0D));
			if (p.x() >= minX && p.x() <= maxX && p.y() >= minY && p.y() <= maxY && p.z() >= minZ && p.z() <= maxZ) {
				return Optional.of(p);
			}
		}
		return Optional.empty();
	}
}

// Sustituto de ProjectileUtil (Minecraft).
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
	// La entidad más cercana que cruza el segmento.
	public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistSqr) {
		EntityHitResult nearest = null;
		double nearestDistance = maxDistSqr;
		for (Entity entity : shooter.level().entities) {
			Vec3 hit = entity.getBoundingBox().clip(from, to).orElse(null);
			if (entity != shooter && entity.getBoundingBox().intersects(box) && filter.test(entity)
					&& hit != null && from.distanceToSqr(hit) < nearestDistance) {
				nearestDistance = from.distanceToSqr(hit);
				nearest = new EntityHitResult(entity, hit);
			}
		}
		return nearest;
	}

	private ProjectileUtil() {
	}
}

// Stand-in for Minecraft's ProjectileUtil
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    public static HitResult m_278180_(Entity entity, Predicate<Entity> filter, double range) {
        Vec3 start = entity.m_146892_();
        Vec3 end = start.m_82549_(entity.m_20154_().m_82490_(range));
        HitResult nearest = entity.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity));
        double best = nearest.m_6662_() == HitResult.Type.MISS ? Double.MAX_VALUE : start.distanceTo(nearest.m_82450_());
        for (Entity candidate : entity.m_9236_().m_142646_().m_142273_()) {
            if (candidate == entity || !filter.test(candidate)) {
                continue;
            }
            Optional<Vec3> hit = candidate.getBoundingBox().clip(start, end);
            if (hit.isPresent() && start.distanceTo(hit.get()) < best) {
                best = start.distanceTo(hit.get());
                nearest = new EntityHitResult(candidate, hit.get());
            }
        }
        return nearest;
    }
}

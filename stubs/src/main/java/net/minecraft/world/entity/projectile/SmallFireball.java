// Stand-in for Minecraft's SmallFireball
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends Entity {
    private final LivingEntity owner;
    private final Vec3 power;

    public SmallFireball(Level level, LivingEntity owner, double xPower, double yPower, double zPower) {
        super(level);
        this.owner = owner;
        this.power = new Vec3(xPower, yPower, zPower);
        m_6027_(owner.x, owner.y, owner.z);
    }

    public LivingEntity getOwner() { return owner; }

    public Vec3 getPower() { return power; }
}

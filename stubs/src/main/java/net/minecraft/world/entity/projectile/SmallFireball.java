// Stand-in for Minecraft's SmallFireball
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SmallFireball extends Entity {
    private final LivingEntity owner;

    /**
     * The three power values are ignored here, while Minecraft turns them into the fireball's
     * acceleration.
     */
    public SmallFireball(Level level, LivingEntity owner, double xPower, double yPower, double zPower) {
        super(level);
        this.owner = owner;
        m_6027_(owner.x, owner.y, owner.z);
    }

    public LivingEntity getOwner() { return owner; }
}

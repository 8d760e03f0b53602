// Stand-in for Minecraft's Entity
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected Level level;
    public int f_19797_;
    public double x;
    public double y;
    public double z;
    public float yRot;
    public float xRot;
    protected final RandomSource random = RandomSource.create();
    private CompoundTag persistentData;
    private boolean shiftKeyDown;
    private boolean removed;
    private int fireTicks;

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double m_20275_(double px, double py, double pz) {
        return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz);
    }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * Every entity here has the same fixed eye height of 0.85, while Minecraft takes it from the
     * entity's type and pose.
     */
    public float getEyeHeight() { return 0.85F; }

    public Vec3 m_146892_() { return new Vec3(x, y + getEyeHeight(), z); }

    /**
     * The box is always 0.6 wide and 1.8 tall around the position, while Minecraft sizes it from
     * the entity's type.
     */
    public AABB getBoundingBox() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    public boolean m_6144_() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }

    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    public boolean isRemoved() { return removed; }

    public void m_146884_(Vec3 pos) { m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    public void m_6027_(double px, double py, double pz) {
        this.x = px;
        this.y = py;
        this.z = pz;
    }

    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }

    public int getRemainingFireTicks() { return fireTicks; }
}

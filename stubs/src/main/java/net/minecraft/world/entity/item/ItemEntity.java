// Stand-in for Minecraft's ItemEntity
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        m_6027_(x, y, z);
        this.item = item;
    }

    public ItemStack m_32055_() { return item; }

    /**
     * Only the stack and the position are written here, under plain x, y and z keys, which is not
     * Minecraft's entity save format.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Item", item.save(new CompoundTag()));
        tag.putDouble("x", x);
        tag.putDouble("y", y);
        tag.putDouble("z", z);
        return tag;
    }

    public static ItemEntity load(Level level, CompoundTag tag) {
        return new ItemEntity(level, tag.getDouble("x"), tag.getDouble("y"), tag.getDouble("z"), ItemStack.of(tag.m_128469_("Item")));
    }
}

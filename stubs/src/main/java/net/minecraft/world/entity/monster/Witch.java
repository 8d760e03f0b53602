// Stand-in for Minecraft's Witch
package net.minecraft.world.entity.monster;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Witch extends LivingEntity {
    public Witch(Level level) { super(level); }

    /**
     * This stub always drops one or two glass bottles, unlike Minecraft's witch loot table.
     */
    @Override
    protected List<ItemStack> getOwnDrops() { return List.of(new ItemStack(Items.f_42590_, 1 + random.m_188503_(2))); }
}

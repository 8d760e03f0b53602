// Stand-in for Minecraft's ResultContainer
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * This stub takes only the requested amount; Minecraft's ResultContainer removeItem takes the
 * whole stack.
 */
public class ResultContainer implements Container {
    private ItemStack item = ItemStack.f_41583_;

    @Override
    public int getContainerSize() { return 1; }

    @Override
    public ItemStack getItem(int slot) { return item; }

    @Override
    public void m_6836_(int slot, ItemStack stack) { this.item = stack; }
}

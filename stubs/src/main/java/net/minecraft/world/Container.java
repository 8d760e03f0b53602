// Stand-in for Minecraft's Container
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void m_6836_(int slot, ItemStack stack);

    /**
     * This is abstract in Minecraft's Container; the default here writes back a reduced copy.
     */
    default ItemStack removeItem(int slot, int amount) {
        ItemStack stack = getItem(slot);
        if (stack.m_41619_() || amount <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = stack.copyWithCount(Math.min(amount, stack.m_41613_()));
        m_6836_(slot, stack.m_41613_() <= amount ? ItemStack.f_41583_ : stack.copyWithCount(stack.m_41613_() - amount));
        return taken;
    }
}

// Stand-in for Forge's SlotItemHandler
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final ItemStackHandler handler;

    public SlotItemHandler(ItemStackHandler handler, int index, int x, int y) {
        // The container passed to Slot is null here, where Forge passes an empty container.
        super(null, index, x, y);
        this.handler = handler;
    }

    @Override
    public ItemStack m_7993_() { return handler.getStackInSlot(getContainerSlot()); }

    @Override
    public void m_5852_(ItemStack stack) { handler.setStackInSlot(getContainerSlot(), stack); }

    @Override
    public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && handler.isItemValid(getContainerSlot(), stack); }

    @Override
    public ItemStack m_6201_(int amount) { return handler.extractItem(getContainerSlot(), amount, false); }
}

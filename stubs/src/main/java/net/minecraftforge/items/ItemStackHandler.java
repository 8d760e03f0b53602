// Stand-in for Forge's ItemStackHandler
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler {
    protected final NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) { this.stacks = NonNullList.withSize(size, ItemStack.f_41583_); }

    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.m_41619_()) {
            return ItemStack.f_41583_;
        }
        int taken = Math.min(amount, existing.m_41613_());
        ItemStack result = existing.copyWithCount(taken);
        if (!simulate) {
            stacks.set(slot, taken == existing.m_41613_() ? ItemStack.f_41583_ : existing.copyWithCount(existing.m_41613_() - taken));
            onContentsChanged(slot);
        }
        return result;
    }

    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    protected void onContentsChanged(int slot) {
    }
}

// Stand-in for Minecraft's Inventory: 36 slots (0-8 the hotbar) and the offhand at 36
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    public NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.f_41583_);
    public NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.f_41583_);
    public int selected;

    public Inventory(Player player) { this.f_35978_ = player; }

    /**
     * Reports 37 slots with no armor slots, while Minecraft's inventory also counts four armor
     * slots.
     */
    @Override
    public int getContainerSize() { return 37; }

    @Override
    public ItemStack getItem(int slot) { return slot < 36 ? items.get(slot) : offhand.get(0); }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 36) {
            items.set(slot, stack);
        } else {
            offhand.set(0, stack);
        }
    }

    public ItemStack getSelected() { return items.get(selected); }

    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        int before = stack.m_41613_();
        // Stacking scans slots 0 to 35 in order. Minecraft first tries the selected slot and the
        // offhand.
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int slot = 0; slot < 36 && !stack.m_41619_(); slot++) {
                ItemStack current = items.get(slot);
                if (pass == 0 && ItemStack.isSameItemSameTags(current, stack)) {
                    int moved = Math.min(stack.m_41613_(), current.getMaxStackSize() - current.m_41613_());
                    current.grow(moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && current.m_41619_()) {
                    int moved = Math.min(stack.m_41613_(), stack.getMaxStackSize());
                    items.set(slot, stack.copyWithCount(moved));
                    stack.m_41774_(moved);
                }
            }
        }
        return stack.m_41613_() < before;
    }

    public int countItem(Item item) {
        int count = 0;
        for (int slot = 0; slot < getContainerSize(); slot++) {
            count += getItem(slot).m_150930_(item) ? getItem(slot).m_41613_() : 0;
        }
        return count;
    }
}

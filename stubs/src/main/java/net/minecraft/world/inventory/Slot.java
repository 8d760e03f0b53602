// Stand-in for Minecraft's Slot
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public final int x;
    public final int y;
    public int index;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getContainerSlot() { return slot; }

    public ItemStack m_7993_() { return container.getItem(slot); }

    public void m_5852_(ItemStack stack) { container.m_6836_(slot, stack); }

    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    public boolean m_5857_(ItemStack stack) { return true; }

    /**
     * Empty here, while Minecraft's slot marks its container as changed.
     */
    public void m_6654_() {
    }

    public ItemStack m_6201_(int amount) { return container.removeItem(slot, amount); }

    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

    public void m_40234_(ItemStack newStack, ItemStack oldStack) {
    }
}

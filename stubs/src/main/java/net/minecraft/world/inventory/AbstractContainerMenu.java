// Stand-in for Minecraft's AbstractContainerMenu
package net.minecraft.world.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack carried) { this.carried = carried; }

    /** On the server, sends copies of changed slots to the client player's open menu with this id. */
    public void m_38946_() {
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        if (client == null || client.server.containerMenu != this || client.containerMenu == null
                || client.containerMenu.containerId != containerId) {
            return;
        }
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack ours = f_38839_.get(i).m_7993_();
            Slot slot = client.containerMenu.f_38839_.get(i);
            ItemStack theirs = slot.m_7993_();
            boolean same = ours.m_41619_() ? theirs.m_41619_()
                    : ItemStack.isSameItemSameTags(ours, theirs) && ours.m_41613_() == theirs.m_41613_();
            if (!same) {
                slot.m_5852_(ours.m_41777_());
            }
        }
    }

    /**
     * Does nothing here, while Minecraft's base version sends the menu's changes.
     */
    public void m_6199_(Container container) {
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    public void m_6877_(Player player) {
        if (!carried.m_41619_()) {
            give(player, carried);
            carried = ItemStack.f_41583_;
        }
    }

    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            give(player, container.removeItem(i, container.getItem(i).m_41613_()));
        }
    }

    private static void give(Player player, ItemStack stack) {
        if (!stack.m_41619_()) {
            player.m_150109_().m_36054_(stack);
        }
        if (!stack.m_41619_()) {
            player.m_36176_(stack, false);
        }
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack current = slot.m_7993_();
                if (pass == 0 && ItemStack.isSameItemSameTags(current, stack) && current.m_41613_() < current.getMaxStackSize()) {
                    int amount = Math.min(stack.m_41613_(), current.getMaxStackSize() - current.m_41613_());
                    current.grow(amount);
                    stack.m_41774_(amount);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && current.m_41619_() && slot.m_5857_(stack)) {
                    int amount = Math.min(stack.m_41613_(), stack.getMaxStackSize());
                    slot.m_5852_(stack.copyWithCount(amount));
                    stack.m_41774_(amount);
                    slot.m_6654_();
                    return true;
                }
            }
        }
        return moved;
    }

    /**
     * The button is ignored, so every pickup click moves whole stacks. In Minecraft a right click
     * takes or places half a stack or one item.
     */
    public void clicked(int index, int button, ClickType type, Player player) {
        Slot slot = f_38839_.get(index);
        if (type == ClickType.QUICK_MOVE) {
            ItemStack moved = m_7648_(player, index);
            while (!moved.m_41619_() && ItemStack.isSameItemSameTags(slot.m_7993_(), moved)) {
                moved = m_7648_(player, index);
            }
        } else {
            ItemStack inSlot = slot.m_7993_();
            if (carried.m_41619_()) {
                if (!inSlot.m_41619_()) {
                    carried = slot.m_6201_(inSlot.m_41613_());
                    slot.m_142406_(player, carried);
                }
            } else if (slot.m_5857_(carried)) {
                if (inSlot.m_41619_()) {
                    slot.m_5852_(carried);
                    carried = ItemStack.f_41583_;
                } else if (ItemStack.isSameItemSameTags(inSlot, carried)) {
                    int amount = Math.min(carried.m_41613_(), inSlot.getMaxStackSize() - inSlot.m_41613_());
                    slot.m_5852_(inSlot.copyWithCount(inSlot.m_41613_() + amount));
                    carried.m_41774_(amount);
                } else {
                    slot.m_5852_(carried);
                    carried = inSlot;
                }
            } else if (ItemStack.isSameItemSameTags(inSlot, carried) && carried.m_41613_() + inSlot.m_41613_() <= carried.getMaxStackSize()) {
                carried.grow(slot.m_6201_(inSlot.m_41613_()).m_41613_());
                slot.m_142406_(player, inSlot);
            }
        }
        // The server answers each click by sending the menu's changes, as the game does.
        m_38946_();
    }
}

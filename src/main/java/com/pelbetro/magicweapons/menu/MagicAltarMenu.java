/*
 * A 3x3 crafting menu bound to a magic altar that matches only recipes of
 * ModRecipes.MAGIC_ALTAR_TYPE. Grid changes reach m_6199_, which fills the result slot from the
 * first matching recipe. Taking the result removes one item from each grid slot and puts back the
 * recipe's leftovers. Menu slot 0 is the result, 1 to 9 are the grid, 10 to 36 the main inventory
 * and 37 to 45 the hotbar, a layout the shift-click logic relies on.
 */
package com.pelbetro.magicweapons.menu;

import com.pelbetro.magicweapons.block.ModBlocks;
import com.pelbetro.magicweapons.crafting.ModRecipes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;

public class MagicAltarMenu extends AbstractContainerMenu {
    /**
     * End indices are exclusive, which is why CRAFT_SLOT_END equals INV_SLOT_START.
     */
    private static final int RESULT_SLOT = 0;
    private static final int CRAFT_SLOT_START = 1;
    private static final int CRAFT_SLOT_END = 10;
    private static final int INV_SLOT_START = 10;
    private static final int HOTBAR_SLOT_END = 46;

    private final BlockPos pos;
    private final ContainerLevelAccess access;
    private final Player player;

    private final TransientCraftingContainer craftSlots;
    private final ResultContainer resultSlots = new ResultContainer();

    public MagicAltarMenu(int id, Inventory inventory, BlockPos pos) {
        super(ModMenus.MAGIC_ALTAR.get(), id);
        this.pos = pos;
        this.access = ContainerLevelAccess.m_39289_(inventory.f_35978_.m_9236_(), pos);
        this.player = inventory.f_35978_;
        this.craftSlots = new TransientCraftingContainer(this, 3, 3);

        m_38897_(new ResultSlot(player, craftSlots, resultSlots, RESULT_SLOT, 124, 50) {
            /**
             * The game's ResultSlot keeps crafting-table leftovers, and none match this grid, so
             * taking the result uses one of each ingredient and leaves the altar recipe's own.
             */
            @Override
            public void m_142406_(Player taker, ItemStack taken) {
                // There is one leftover entry per grid slot, in grid order, so entry i belongs to
                // menu slot CRAFT_SLOT_START + i.
                NonNullList<ItemStack> remaining = taker.m_9236_().m_7465_()
                        .m_44069_(ModRecipes.MAGIC_ALTAR_TYPE, craftSlots, taker.m_9236_());
                for (int i = 0; i < remaining.size(); i++) {
                    Slot grid = m_38853_(CRAFT_SLOT_START + i);
                    ItemStack left = remaining.get(i);
                    // Every grid slot loses one item before its leftover is handled, whether or
                    // not that entry is empty.
                    grid.m_6201_(1);
                    if (left.m_41619_()) {
                        continue;
                    }
                    // A leftover refills its own slot when that slot is now empty; otherwise it
                    // goes to the taker's inventory and is dropped only when it does not fit.
                    if (!grid.m_6657_()) {
                        grid.m_5852_(left);
                    } else if (!taker.m_150109_().m_36054_(left)) {
                        taker.m_36176_(left, false);
                    }
                }
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Grid indices run row by row, so row 1, column 2 is index 5, drawn at x 66 and y
                // 50.
                m_38897_(new Slot(craftSlots, column + row * 3, 30 + column * 18, 32 + row * 18));
            }
        }

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Inventory indices 9 to 35 become menu slots 10 to 36.
                m_38897_(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 90 + row * 18));
            }
        }

        for (int column = 0; column < 9; column++) {
            // Inventory indices 0 to 8 become menu slots 37 to 45.
            m_38897_(new Slot(inventory, column, 8 + column * 18, 144));
        }
    }

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        // The result is recomputed only for grid changes and only while f_46443_ is false.
        if (!player.m_9236_().f_46443_ && container == craftSlots) {
            updateResult();
        }
    }

    /**
     * Takes the first altar recipe whose m_5818_ accepts the grid; when none does, the result
     * becomes empty, which clears any earlier output.
     */
    private void updateResult() {
        ItemStack output = ItemStack.f_41583_;
        for (CraftingRecipe recipe : player.m_9236_()
                .m_7465_().m_44056_(ModRecipes.MAGIC_ALTAR_TYPE, craftSlots, player.m_9236_())) {
            if (recipe.m_5818_(craftSlots, player.m_9236_())) {
                output = recipe.m_5874_(craftSlots, player.m_9236_().m_9598_());
                break;
            }
        }
        resultSlots.m_6836_(RESULT_SLOT, output);
        m_38946_();
    }

    /**
     * On shift-click, the result goes to slots 10 to 45 filling from the end, inventory items go
     * to the grid and grid items go to the inventory; an empty stack is returned when nothing
     * could move.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack moved = ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) {
            return moved;
        }

        ItemStack stack = slot.m_7993_();
        moved = stack.m_41777_();
        if (index == RESULT_SLOT) {
            if (!m_38903_(stack, INV_SLOT_START, HOTBAR_SLOT_END, true)) {
                return ItemStack.f_41583_;
            }
            slot.m_40234_(stack, moved);
        } else if (index >= INV_SLOT_START) {
            if (!m_38903_(stack, CRAFT_SLOT_START, CRAFT_SLOT_END, false)) {
                return ItemStack.f_41583_;
            }
        } else if (!m_38903_(stack, INV_SLOT_START, HOTBAR_SLOT_END, false)) {
            return ItemStack.f_41583_;
        }

        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        if (stack.m_41613_() == moved.m_41613_()) {
            return ItemStack.f_41583_;
        }

        // For the result slot this runs the leftover handling above on the taken stack.
        slot.m_142406_(player, stack);
        return moved;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // The grid contents are handed back to the player through m_150411_.
        access.m_39292_((level, ignored) -> m_150411_(player, craftSlots));
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid while the block at pos is still the altar and m_20275_ to the block
        // centre is at most 64.0; the trailing true is the fallback result.
        return access.m_39299_((level, blockPos) -> level.m_8055_(blockPos)
                .m_60713_(ModBlocks.MAGIC_ALTAR.get())
                && player.m_20275_(blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5) <= 64.0, true);
    }
}

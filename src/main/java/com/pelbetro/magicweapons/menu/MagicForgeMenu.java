/*
 * A four-slot menu over a magic forge block entity's item handler that adds spells to a staff.
 * Each m_38946_ call recomputes slot 3 from slots 0 to 2: a MagicStaffItem, a known spell book and
 * magic dust give a copy of the staff with that book's spell appended. Taking that copy removes
 * one of each input. Slots 4 to 39 are the player's inventory, and shift-click moves nothing.
 */
package com.pelbetro.magicweapons.menu;

import com.pelbetro.magicweapons.block.ModBlocks;
import com.pelbetro.magicweapons.blockentity.MagicForgeBlockEntity;
import com.pelbetro.magicweapons.item.MagicStaffItem;
import com.pelbetro.magicweapons.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

public class MagicForgeMenu extends AbstractContainerMenu {
    private final BlockPos pos;
    private final MagicForgeBlockEntity be;

    public MagicForgeMenu(int id, Inventory inventory, BlockPos pos) {
        super(ModMenus.MAGIC_FORGE.get(), id);
        this.pos = pos;
        this.be = (MagicForgeBlockEntity) inventory.f_35978_.m_9236_().m_7702_(pos);
        // The menu fails at once when no block entity exists at pos; the cast assumes that any
        // block entity there is a MagicForgeBlockEntity.
        if (be == null) {
            throw new IllegalStateException("Magic Forge block entity missing");
        }
        // Slot 0 accepts any item, but only a MagicStaffItem produces output.
        m_38897_(new SlotItemHandler(be.items, 0, 28, 46));
        m_38897_(new SlotItemHandler(be.items, 1, 80, 34));
        m_38897_(new SlotItemHandler(be.items, 2, 80, 64) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_150930_(ModItems.MAGIC_DUST.get());
            }
        });
        m_38897_(new SlotItemHandler(be.items, 3, 136, 46) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            // Taking the result consumes one staff, one book and one dust.
            @Override
            public void m_142406_(Player player, ItemStack stack) {
                be.items.extractItem(0, 1, false);
                be.items.extractItem(1, 1, false);
                be.items.extractItem(2, 1, false);
                super.m_142406_(player, stack);
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                m_38897_(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 90 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            m_38897_(new Slot(inventory, column, 8 + column * 18, 144));
        }
    }

    @Override
    public void m_38946_() {
        super.m_38946_();
        ItemStack staff = be.items.getStackInSlot(0);
        ItemStack book = be.items.getStackInSlot(1);
        ItemStack dust = be.items.getStackInSlot(2);
        ItemStack out = ItemStack.f_41583_;
        if (staff.m_41720_() instanceof MagicStaffItem staffItem && !book.m_41619_() && !dust.m_41619_()) {
            // Books other than the five listed give null and so no output.
            String spell = book.m_150930_(ModItems.SPARK_BOOK.get())
                    ? "spark"
                    : book.m_150930_(ModItems.FIREBOLT_BOOK.get())
                    ? "firebolt"
                    : book.m_150930_(ModItems.FROST_BOOK.get())
                    ? "frost"
                    : book.m_150930_(ModItems.CHAIN_LIGHTNING_BOOK.get())
                    ? "chain_lightning"
                    : book.m_150930_(ModItems.METEOR_BOOK.get())
                    ? "meteor"
                    : null;
            if (spell != null) {
                String current = staff.m_41784_().m_128461_("magicweapons_spells");
                // Spells are kept as a comma-separated string: with "spark" stored, 2 spell slots
                // and a frost book, the result holds "spark,frost"; a third spell on that staff
                // fails the count check and leaves slot 3 empty.
                if (current.isEmpty() || (!current.contains(spell) && current.split(",").length < staffItem.spellSlots())) {
                    // The output is a copy of the whole staff stack, so its count matches slot 0.
                    out = staff.m_41777_();
                    out.m_41784_().m_128359_("magicweapons_spells", current.isEmpty() ? spell : current + "," + spell);
                }
            }
        }
        // Slot 3 is written on every call, so removing an input clears the output.
        be.items.setStackInSlot(3, out);
    }

    @Override
    public boolean m_6875_(Player player) {
        // This is the same block and distance check as the altar's, but with a strict less-than
        // against 64.0.
        return player.m_9236_().m_8055_(pos).m_60713_(ModBlocks.MAGIC_FORGE.get())
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) < 64.0;
    }

    /**
     * Shift-clicking is disabled for every slot.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}

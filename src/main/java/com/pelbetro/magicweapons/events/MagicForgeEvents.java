/*
 * Lets an anvil bind a spell book to a magic staff. With a staff on the left and a recognised book
 * on the right, the output is a copy of the staff with the book's spell id appended to its
 * comma-separated magicweapons_spells tag. The bind costs 1 level and consumes 1 book. No output
 * is offered when the spell is already listed or the staff's spellSlots are full.
 */
package com.pelbetro.magicweapons.events;

import com.pelbetro.magicweapons.item.MagicStaffItem;
import com.pelbetro.magicweapons.item.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "magicweapons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MagicForgeEvents {
    @SubscribeEvent
    public static void bindSpell(AnvilUpdateEvent event) {
        if (!(event.getLeft().m_41720_() instanceof MagicStaffItem staff)) {
            return;
        }

        String spell = spellId(event.getRight());
        if (spell == null) {
            return;
        }

        CompoundTag tag = event.getLeft().m_41784_();
        String spells = tag.m_128461_("magicweapons_spells");

        // A spell already on the staff produces no output, so the anvil shows nothing.
        if (spells.contains(spell)) {
            return;
        }

        // The isEmpty check is needed because an empty string splits into one element. For
        // example, "spark,frost" splits into 2, so a staff with 2 slots counts as full.
        if (!spells.isEmpty() && spells.split(",").length >= staff.spellSlots()) {
            return;
        }

        // The result goes on a copy, so the left stack only changes when the player takes the
        // output.
        ItemStack output = event.getLeft().m_41777_();
        String newValue = spells.isEmpty() ? spell : spells + "," + spell;
        output.m_41784_().m_128359_("magicweapons_spells", newValue);
        event.setOutput(output);
        event.setCost(1);
        event.setMaterialCost(1);
    }

    /**
     * Returns null for any other item, which makes bindSpell leave the anvil untouched.
     */
    private static String spellId(ItemStack book) {
        if (book.m_150930_(ModItems.SPARK_BOOK.get())) {
            return "spark";
        }
        if (book.m_150930_(ModItems.FIREBOLT_BOOK.get())) {
            return "firebolt";
        }
        if (book.m_150930_(ModItems.FROST_BOOK.get())) {
            return "frost";
        }
        if (book.m_150930_(ModItems.CHAIN_LIGHTNING_BOOK.get())) {
            return "chain_lightning";
        }
        if (book.m_150930_(ModItems.METEOR_BOOK.get())) {
            return "meteor";
        }
        return null;
    }
}

// Stand-in for Minecraft's ResultSlot: taking the result uses one of each grid stack and leaves the crafting-table leftovers
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class ResultSlot extends Slot {
    private final Player player;
    private final CraftingContainer craftSlots;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container result, int slot, int x, int y) {
        super(result, slot, x, y);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean m_5857_(ItemStack stack) { return false; }

    /**
     * Unlike Minecraft's onTake, this skips checkTakeAchievements, so the taken stack's
     * onCraftedBy and recipe unlocks never run.
     */
    @Override
    public void m_142406_(Player taker, ItemStack stack) {
        NonNullList<ItemStack> remaining = taker.m_9236_().m_7465_().m_44069_(RecipeType.CRAFTING, craftSlots, taker.m_9236_());
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack inSlot = craftSlots.getItem(i);
            ItemStack leftover = remaining.get(i);
            if (!inSlot.m_41619_()) {
                inSlot.m_41774_(1);
                craftSlots.m_6836_(i, inSlot);
            }
            if (leftover.m_41619_()) {
                continue;
            }
            if (inSlot.m_41619_()) {
                craftSlots.m_6836_(i, leftover);
            } else if (ItemStack.isSameItemSameTags(inSlot, leftover)) {
                leftover.grow(inSlot.m_41613_());
                craftSlots.m_6836_(i, leftover);
            } else if (!player.m_150109_().m_36054_(leftover)) {
                player.m_36176_(leftover, false);
            }
        }
    }
}

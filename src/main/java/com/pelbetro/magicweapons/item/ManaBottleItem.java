package com.pelbetro.magicweapons.item;

import com.pelbetro.magicweapons.mana.ManaManager;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Single-use mana refill in a bottle. One bottle is used up and a glass bottle given back unless
 * f_35937_ is set.
 */
public class ManaBottleItem extends Item {

    private final int mana;

    public ManaBottleItem(int mana, Properties properties) {
        super(properties);
        this.mana = mana;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level,
                                                      Player player,
                                                      InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Mana is only granted on the server.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }

        ManaManager.add(player, mana);
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
            // The last bottle becomes the glass bottle in the hand, as putting it into the
            // inventory could land in the emptied hand slot that the empty result then replaces.
            if (stack.m_41619_()) {
                return InteractionResultHolder.m_19092_(new ItemStack(Items.f_42590_), level.f_46443_);
            }
            ItemStack glass = new ItemStack(Items.f_42590_);
            // If the inventory can't take the glass bottle, it is dropped at the player.
            if (!player.m_150109_().m_36054_(glass))
                player.m_36176_(glass, false);
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}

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
 * Single-use mana refill. The held stack is swapped for an empty bucket unless f_35937_ is set.
 */
public class ManaBucketItem extends Item {

    private final int mana;

    public ManaBucketItem(int mana, Properties properties) {
        // A stack size of 1 is forced onto whatever Properties are passed in.
        super(properties.m_41487_(1));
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
        // When f_35937_ is set, the bucket is kept and no empty one is given.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
            // The emptied stack goes back into the hand, so the bucket is returned in its place.
            return InteractionResultHolder.m_19092_(new ItemStack(Items.f_42446_), level.f_46443_);
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}

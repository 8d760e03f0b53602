package com.pelbetro.magicweapons.item;

import com.pelbetro.magicweapons.client.MagicRecipeScrollScreen;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Opens the recipe guide on the client, through a static method of the screen class, so a
 * dedicated server never loads client classes.
 */
public class MagicRecipeScrollItem extends Item {

    public MagicRecipeScrollItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level,
                                                      Player player,
                                                      InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_) {
            MagicRecipeScrollScreen.open();
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}

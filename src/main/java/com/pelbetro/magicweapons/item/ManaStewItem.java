/*
 * A bowl food that also raises the eater's maximum mana by 10 when a player finishes it on the
 * server, then lets the parent class complete the eating. Its tooltip puts one translated line
 * above the parent's lines.
 */
package com.pelbetro.magicweapons.item;

import com.pelbetro.magicweapons.mana.ManaManager;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public final class ManaStewItem extends BowlFoodItem {

    public ManaStewItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // On the client, and for eaters that aren't players, only the parent's behaviour runs.
        if (!level.f_46443_ && entity instanceof Player player) {
            ManaManager.increaseMax(player, 10);
        }
        return super.m_5922_(stack, level, entity);
    }

    @Override
    public void m_7373_(ItemStack stack,
                        @Nullable Level level,
                        List<Component> tooltip,
                        TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.magicweapons.mana_stew"));
        super.m_7373_(stack, level, tooltip, flag);
    }
}

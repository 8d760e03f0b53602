package com.pelbetro.magicweapons.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

/**
 * A sword that sets what it hits on fire for 4 seconds, then wears like any sword.
 */
public class FireSwordItem extends SwordItem {

    public FireSwordItem(Tiers tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        target.m_20254_(4);
        return super.m_7579_(stack, target, attacker);
    }
}

// Stand-in for Minecraft's SwordItem
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends Item {
    public SwordItem(Tiers tier, int attackDamage, float attackSpeed, Properties properties) {
        // The attackDamage and attackSpeed arguments are ignored, unlike Minecraft.
        super(properties.m_41503_(tier.uses));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(1, attacker, user -> user.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }
}

/*
 * Casts a staff's active spell for a player. cast takes the spell's mana cost through ManaManager,
 * runs one effect method, and refunds the cost whenever that method returns false. The effect
 * methods share viewHit, which accepts only living entities other than the caster. spark and frost
 * also need a living target, while chainLightning and meteor work on any hit that is not a miss,
 * and firebolt needs no target. Only on success are m_41622_ and m_36335_ called on the stack and
 * the player.
 */
package com.pelbetro.magicweapons.spell;

import com.pelbetro.magicweapons.item.MagicStaffItem;
import com.pelbetro.magicweapons.mana.ManaManager;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class MagicSpellHandler {
    private MagicSpellHandler() {
    }

    public static void cast(Level level, Player player, InteractionHand hand, ItemStack stack) {
        String spell = MagicStaffItem.activeSpell(stack);
        // A staff with no active spell is rejected before any mana is taken.
        if (spell == null) {
            player.m_5661_(Component.m_237113_("This staff has no bound spells").m_130940_(ChatFormatting.GRAY), true);
            return;
        }

        // Unknown ids cost 10 here but fall to false in the dispatch below, so their 10 mana is
        // taken, then refunded with a "No valid target" message.
        int cost = switch (spell) {
            case "spark" -> 8;
            case "firebolt" -> 12;
            case "frost" -> 15;
            case "chain_lightning" -> 22;
            case "meteor" -> 35;
            default -> 10;
        };
        // Mana is taken before the effect runs, so any failed cast after this point has to give it
        // back.
        if (!ManaManager.use(player, cost)) {
            player.m_5661_(Component.m_237113_("Not enough mana (need " + cost + ")").m_130940_(ChatFormatting.RED), true);
            return;
        }

        boolean cast = switch (spell) {
            case "spark" -> spark(level, player);
            case "firebolt" -> firebolt(level, player);
            case "frost" -> frost(level, player);
            case "chain_lightning" -> chainLightning(level, player);
            case "meteor" -> meteor(level, player);
            default -> false;
        };

        if (!cast) {
            // Refund the mana spent on a spell that did not take effect
            ManaManager.add(player, cost);
            player.m_5661_(Component.m_237113_("No valid target").m_130940_(ChatFormatting.GRAY), true);
            return;
        }

        // Reached only after a successful effect; the callback passes hand to m_21190_ on the
        // entity it receives.
        stack.m_41622_(1, player, broken -> broken.m_21190_(hand));
        player.m_36335_().m_41524_(stack.m_41720_(), 10);
        player.m_5661_(Component.m_237113_("Cast " + MagicStaffItem.spellName(spell)).m_130940_(ChatFormatting.LIGHT_PURPLE), true);
    }

    /**
     * Returns the result of ProjectileUtil.m_278180_ within range, whose filter admits only living
     * entities other than the caster.
     */
    private static HitResult viewHit(Player player, double range) {
        return ProjectileUtil.m_278180_(player,
                entity -> entity instanceof LivingEntity living && living != player,
                range);
    }

    private static LivingEntity livingTarget(Player player, double range) {
        HitResult hit = viewHit(player, range);
        // Misses and non-entity hits both give null, so spark and frost count either as having no
        // target.
        return hit instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity living
                ? living
                : null;
    }

    private static boolean spark(Level level, Player player) {
        LivingEntity target = livingTarget(player, 14.0);
        // Succeeds only when a target exists and m_6469_ returns true for 4.0f; a rejected hit
        // counts as a failed cast and is refunded.
        return target != null && target.m_6469_(level.m_269111_().m_269104_(player, player), 4.0f);
    }

    private static boolean firebolt(Level level, Player player) {
        Vec3 look = player.m_20154_();
        SmallFireball fireball = new SmallFireball(level, player, look.f_82479_, look.f_82480_, look.f_82481_);
        // The fireball is placed 0.6 along the look vector from m_146892_, and the cast fails only
        // if m_7967_ returns false.
        fireball.m_146884_(player.m_146892_().m_82549_(look.m_82490_(0.6)));
        return level.m_7967_(fireball);
    }

    private static boolean frost(Level level, Player player) {
        LivingEntity target = livingTarget(player, 14.0);
        if (target == null) {
            return false;
        }
        // Duration 100 is in ticks, and amplifier 2 makes the effect level 3.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
        return true;
    }

    private static boolean chainLightning(Level level, Player player) {
        HitResult hit = viewHit(player, 18.0);
        // Only a miss fails here. A non-entity hit still gets a bolt, while a living entity hit
        // also takes 7.0f through m_6469_ first.
        if (hit.m_6662_() == HitResult.Type.MISS) {
            return false;
        }
        if (hit instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity target) {
            target.m_6469_(level.m_269111_().m_269104_(player, player), 7.0f);
        }
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        // A null from m_20615_ counts as a failed cast, so the mana is refunded.
        if (bolt == null) {
            return false;
        }
        bolt.m_20874_(true);
        bolt.m_6027_(hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_);
        return level.m_7967_(bolt);
    }

    private static boolean meteor(Level level, Player player) {
        HitResult hit = viewHit(player, 18.0);
        // As with chainLightning, only a miss fails. Once the explosion of strength 2.0f with
        // ExplosionInteraction.NONE is made at the hit location, the cast always reports success.
        if (hit.m_6662_() == HitResult.Type.MISS) {
            return false;
        }
        Vec3 location = hit.m_82450_();
        level.m_255391_(player, location.f_82479_, location.f_82480_, location.f_82481_, 2.0f, false, Level.ExplosionInteraction.NONE);
        return true;
    }
}

/*
 * Summons lightning up to 20 blocks along the holder's view, tracing a block-only ray from start
 * to end like LightningBottleItem. Unlike the bottle, it wears the staff through the stack's own
 * damage call instead of consuming it. On the server it spawns the bolt at the hit point or the
 * far end and plays a sound at the player's position. It then damages the stack by 1 and applies a
 * cooldown of 40, twice the bottle's 20.
 */
package com.pelbetro.magicweapons.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class LightningStaffItem extends Item {

    public LightningStaffItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level,
                                                      Player player,
                                                      InteractionHand hand) {
        ItemStack staff = player.m_21120_(hand);

        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            Vec3 start = player.m_146892_();
            Vec3 end = start.m_82549_(player.m_20154_().m_82490_(20.0D));
            BlockHitResult hit = level.m_45547_(new ClipContext(
                    start,
                    end,
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    player
            ));
            Vec3 target = hit.m_6662_() == HitResult.Type.MISS ? end : hit.m_82450_();

            LightningBolt lightning = EntityType.f_20465_.m_20615_(serverLevel);
            // If the bolt can't be created, the use costs nothing: no sound, no damage and no
            // cooldown.
            if (lightning != null) {
                lightning.m_6027_(target.f_82479_, target.f_82480_, target.f_82481_);
                serverLevel.m_7967_(lightning);
                // A null first argument with 0.5F and 1.0F as the last two values plays the sound
                // at the player's block position under the PLAYERS source.
                serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 0.5F, 1.0F);
                // The lambda receives the player and calls m_21190_ with the hand the staff was
                // held in.
                staff.m_41622_(1, player, user -> user.m_21190_(hand));
                player.m_36335_().m_41524_(this, 40);
            }
        }

        return InteractionResultHolder.m_19092_(staff, level.f_46443_);
    }
}

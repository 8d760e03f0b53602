/*
 * Fires a lightning bolt where the holder is looking, up to a per-item range, and uses up the
 * bottle one charge at a time. On the server it casts a block-only ray, takes the hit point or the
 * ray's far end, and spawns the bolt there. It then advances the stack's use counter and applies a
 * cooldown of 20. The client only returns the result.
 */
package com.pelbetro.magicweapons.item;

import net.minecraft.server.level.ServerLevel;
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

public class LightningBottleItem extends Item {

    /**
     * Ray length in blocks, set by ModItems to 5.0 or 10.0.
     */
    private final double range;

    public LightningBottleItem(double range, Properties properties) {
        super(properties);
        this.range = range;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level,
                                                      Player player,
                                                      InteractionHand hand) {
        ItemStack bottle = player.m_21120_(hand);

        // Both checks are needed: the flag keeps the client from spawning anything, and the
        // pattern supplies the ServerLevel that the spawn calls take.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            Vec3 start = player.m_146892_();
            Vec3 end = start.m_82549_(player.m_20154_().m_82490_(range));
            BlockHitResult hit = level.m_45547_(new ClipContext(
                    start,
                    end,
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    player
            ));
            // A MISS means no block lies within range, so the bolt lands in mid-air at the ray's
            // far end.
            Vec3 target = hit.m_6662_() == HitResult.Type.MISS ? end : hit.m_82450_();

            LightningBolt lightning = EntityType.f_20465_.m_20615_(serverLevel);
            // When the bolt can't be created, the use costs nothing: no charge is spent and no
            // cooldown is set.
            if (lightning != null) {
                lightning.m_6027_(target.f_82479_, target.f_82480_, target.f_82481_);
                serverLevel.m_7967_(lightning);

                // Example with m_41776_() at 20: from 19 the next value is 20, so the stack
                // shrinks by one and the bottle is gone; from 3 the counter just becomes 4.
                int nextUse = bottle.m_41773_() + 1;
                if (nextUse >= bottle.m_41776_()) {
                    bottle.m_41774_(1);
                } else {
                    bottle.m_41721_(nextUse);
                }

                player.m_36335_().m_41524_(this, 20);
            }
        }

        return InteractionResultHolder.m_19092_(bottle, level.f_46443_);
    }
}

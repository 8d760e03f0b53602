/*
 * Charges a water-filled magic basin when magic dust or a magic core lies in or on it. One item is
 * consumed and the basin switches to low or high mana with 3 charges. Items are checked through
 * tryConvert both when they join a server level and on a 10-tick scan of all entities.
 */
package com.pelbetro.magicweapons.events;

import com.pelbetro.magicweapons.block.MagicBasinBlock;
import com.pelbetro.magicweapons.block.ModBlocks;
import com.pelbetro.magicweapons.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "magicweapons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MagicBasinEvents {
    @SubscribeEvent
    public static void onDrop(EntityJoinLevelEvent event) {
        // The ServerLevel check is the only side filter in this handler.
        if (event.loadedFromDisk() || !(event.getEntity() instanceof ItemEntity item) || !(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        tryConvert(level, item);
    }

    @SubscribeEvent
    public static void tick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.level.f_46443_ || !(event.level instanceof ServerLevel level)) {
            return;
        }

        // Only scan item entities every 10 ticks.
        if (level.m_46467_() % 10L != 0L) {
            return;
        }

        for (Entity entity : level.m_142646_().m_142273_()) {
            // At most one basin converts per scan.
            if (entity instanceof ItemEntity item && tryConvert(level, item)) {
                return;
            }
        }
    }

    private static boolean tryConvert(ServerLevel level, ItemEntity item) {
        if (!(item.m_32055_().m_150930_(ModItems.MAGIC_DUST.get()) || item.m_32055_().m_150930_(ModItems.MAGIC_CORE.get()))) {
            return false;
        }

        // Checks the item's own block first, then falls back to the block below it.
        BlockPos basinPos = item.m_20183_();
        if (!level.m_8055_(basinPos).m_60713_(ModBlocks.MAGIC_BASIN.get())) {
            basinPos = basinPos.m_7495_();
        }

        // Fails if neither position is a basin, or if the basin holds anything other than WATER. A
        // basin already holding mana is therefore never recharged.
        if (!level.m_8055_(basinPos).m_60713_(ModBlocks.MAGIC_BASIN.get())
                || level.m_8055_(basinPos).m_61143_(MagicBasinBlock.CONTENT) != MagicBasinBlock.BasinState.WATER) {
            return false;
        }

        // Decided before shrinking, because the shrink can empty the stack.
        boolean highMana = item.m_32055_().m_150930_(ModItems.MAGIC_CORE.get());
        // Only one item is used per conversion. For example, 5 dust leaves 4 lying there, and the
        // next scan ignores them because the basin is no longer WATER.
        item.m_32055_().m_41774_(1);
        if (item.m_32055_().m_41619_()) {
            item.m_146870_();
        }

        // CHARGES is reset to 3 for both mana levels.
        level.m_7731_(basinPos, level.m_8055_(basinPos)
                .m_61124_(MagicBasinBlock.CONTENT, highMana ? MagicBasinBlock.BasinState.HIGH_MANA : MagicBasinBlock.BasinState.LOW_MANA)
                .m_61124_(MagicBasinBlock.CHARGES, 3), 3);
        return true;
    }
}

/*
 * Adds 1 or 2 magic dust to the death drops of each witch whose level does not have f_46443_ set.
 * The dust spawns at the witch's position.
 */
package com.pelbetro.magicweapons.events;

import com.pelbetro.magicweapons.item.ModItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "magicweapons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MagicDustDropEvents {
    private MagicDustDropEvents() {
    }

    @SubscribeEvent
    public static void onWitchDrops(LivingDropsEvent event) {
        if (event.getEntity().m_9236_().f_46443_ || !(event.getEntity() instanceof Witch witch)) {
            return;
        }

        RandomSource random = witch.m_217043_();
        // 1 plus m_188503_(2). With that bound the extra is 0 or 1, giving 1 or 2 dust.
        int amount = 1 + random.m_188503_(2);
        ItemStack dust = new ItemStack(ModItems.MAGIC_DUST.get(), amount);
        // Appended to the event's drop list rather than spawned directly, so it is handled
        // together with the witch's other drops.
        event.getDrops().add(new ItemEntity(witch.m_9236_(), witch.m_20185_(), witch.m_20186_(), witch.m_20189_(), dust));
    }
}

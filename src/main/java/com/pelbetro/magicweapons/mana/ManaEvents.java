/*
 * Forge event handlers that drive the per-player mana kept by ManaManager. A tick handler grants
 * regeneration, a clone handler carries mana over to the replacement player, and the login,
 * respawn and dimension-change handlers push the current values to the client.
 */
package com.pelbetro.magicweapons.mana;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "magicweapons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ManaEvents {
    @SubscribeEvent
    public static void regenerate(TickEvent.PlayerTickEvent event) {
        // Acts once per tick in the END phase, only when the level's f_46443_ flag is false and
        // f_19797_ is a multiple of 20, adding 1 mana that set then clamps to the maximum.
        if (event.phase == TickEvent.Phase.END
                && !event.player.m_9236_().f_46443_
                && event.player.f_19797_ % 20 == 0) {
            ManaManager.add(event.player, 1);
        }
    }

    @SubscribeEvent
    public static void copyMana(PlayerEvent.Clone event) {
        ManaManager.copy(event.getOriginal(), event.getEntity(), event.isWasDeath());
    }

    @SubscribeEvent
    public static void syncOnLogin(PlayerEvent.PlayerLoggedInEvent event) {
        ManaManager.sync(event.getEntity());
    }

    @SubscribeEvent
    public static void syncOnRespawn(PlayerEvent.PlayerRespawnEvent event) {
        ManaManager.sync(event.getEntity());
    }

    @SubscribeEvent
    public static void syncAfterDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        ManaManager.sync(event.getEntity());
    }
}

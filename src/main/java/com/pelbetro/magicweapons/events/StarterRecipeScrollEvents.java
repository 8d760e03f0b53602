/*
 * Gives each player one magic recipe scroll on their first login and records the gift as a
 * boolean. The flag lives in a PlayerPersisted compound inside the player's Forge persistent data.
 * On clone the flag is copied from the old player entity to the new one, so the new entity is not
 * treated as a first login.
 */
package com.pelbetro.magicweapons.events;

import com.pelbetro.magicweapons.item.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "magicweapons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class StarterRecipeScrollEvents {
    private static final String RECEIVED_SCROLL = "magicweapons_received_recipe_scroll";

    private StarterRecipeScrollEvents() {
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        CompoundTag persisted = persistedData(player);
        // m_128471_ reads false when the key is absent, which marks a first login.
        if (persisted.m_128471_(RECEIVED_SCROLL)) {
            return;
        }

        ItemStack scroll = new ItemStack(ModItems.MAGIC_RECIPE_SCROLL.get());
        // When m_36054_ reports false, the scroll is passed to m_36176_ instead.
        if (!player.m_150109_().m_36054_(scroll)) {
            player.m_36176_(scroll, false);
        }

        // Set after the scroll is handed out. It is written into the live child compound returned
        // by persistedData.
        persisted.m_128379_(RECEIVED_SCROLL, true);
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        CompoundTag original = persistedData(event.getOriginal());
        if (!original.m_128471_(RECEIVED_SCROLL)) {
            return;
        }

        // Only a true flag is carried over, and the new entity's compound is created if missing.
        persistedData(event.getEntity()).m_128379_(RECEIVED_SCROLL, true);
    }

    private static CompoundTag persistedData(Player player) {
        CompoundTag root = player.getPersistentData();
        // 10 is the NBT compound type id. A missing or differently typed entry is replaced with an
        // empty compound, so the returned child is always a compound that writes persist into.
        if (!root.m_128425_("PlayerPersisted", 10)) {
            root.m_128365_("PlayerPersisted", new CompoundTag());
        }
        return root.m_128469_("PlayerPersisted");
    }
}

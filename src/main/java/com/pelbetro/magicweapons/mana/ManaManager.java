/*
 * Keeps each player's current and maximum mana as two ints in the player's persistent data,
 * creating missing entries on first read with the maximum at 100 and current mana equal to it.
 * Changes go through set, which clamps the value and sends a ManaSyncPacket. setClient stores
 * received values without sending, and copy moves the values onto a cloned player.
 */
package com.pelbetro.magicweapons.mana;

import com.pelbetro.magicweapons.network.ManaSyncPacket;
import com.pelbetro.magicweapons.network.ModNetwork;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;

public final class ManaManager {
    public static final int BASE_MAX_MANA = 100;
    private static final String MANA_KEY = "magicweapons_mana";
    private static final String MAX_MANA_KEY = "magicweapons_max_mana";

    private ManaManager() {
    }

    /**
     * This may also create the maximum entry through getMax.
     */
    public static int get(Player player) {
        if (!player.getPersistentData().m_128441_(MANA_KEY)) {
            player.getPersistentData().m_128405_(MANA_KEY, getMax(player));
        }
        return player.getPersistentData().m_128451_(MANA_KEY);
    }

    public static int getMax(Player player) {
        if (!player.getPersistentData().m_128441_(MAX_MANA_KEY)) {
            player.getPersistentData().m_128405_(MAX_MANA_KEY, BASE_MAX_MANA);
        }
        return player.getPersistentData().m_128451_(MAX_MANA_KEY);
    }

    public static void add(Player player, int amount) {
        set(player, get(player) + amount);
    }

    public static void increaseMax(Player player, int amount) {
        int oldMaximum = getMax(player);
        // Negative amounts count as 0 and the sum is capped at Integer.MAX_VALUE; mana rises by
        // the capacity actually gained, e.g. max 100, mana 40 and amount 50 give 150 and 90.
        int newMaximum = (int) Math.min(Integer.MAX_VALUE, (long) oldMaximum + Math.max(0, amount));
        int gainedCapacity = newMaximum - oldMaximum;

        // Stored before set so that set's clamp uses the raised limit.
        player.getPersistentData().m_128405_(MAX_MANA_KEY, newMaximum);
        set(player, get(player) + gainedCapacity);
    }

    public static boolean use(Player player, int amount) {
        if (get(player) < amount) {
            return false;
        }
        add(player, -amount);
        return true;
    }

    public static void set(Player player, int value) {
        // With max 100, a value of 130 becomes 100 and -5 becomes 0.
        int clamped = Math.max(0, Math.min(getMax(player), value));
        player.getPersistentData().m_128405_(MANA_KEY, clamped);
        sync(player);
    }

    public static void setClient(Player player, int mana, int maximum) {
        // A received maximum below 100 is raised to 100, so mana 90 with maximum 80 stores 90 and
        // 100.
        int safeMaximum = Math.max(BASE_MAX_MANA, maximum);
        player.getPersistentData().m_128405_(MAX_MANA_KEY, safeMaximum);
        player.getPersistentData().m_128405_(MANA_KEY, Math.max(0, Math.min(safeMaximum, mana)));
    }

    public static void copy(Player original, Player replacement, boolean wasDeath) {
        int copiedMaximum = getMax(original);
        if (wasDeath) {
            // Dying costs 20 maximum mana, but never below the base maximum.
            copiedMaximum = Math.max(BASE_MAX_MANA, copiedMaximum - 20);
        }
        // Written directly, so nothing is sent from here; after a death, max 150 and mana 140
        // become 130 and 130.
        replacement.getPersistentData().m_128405_(MAX_MANA_KEY, copiedMaximum);
        replacement.getPersistentData().m_128405_(MANA_KEY, Math.min(get(original), copiedMaximum));
    }

    public static void sync(Player player) {
        // Players that are not ServerPlayer are skipped.
        if (player instanceof ServerPlayer serverPlayer) {
            ModNetwork.CHANNEL.sendTo(
                    new ManaSyncPacket(get(player), getMax(player)),
                    serverPlayer.f_8906_.f_9742_,
                    NetworkDirection.PLAY_TO_CLIENT);
        }
    }
}

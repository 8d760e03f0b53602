/*
 * Copies a player's current and maximum mana to the client: encode writes both with m_130130_,
 * mana first, and decode reads them back with m_130242_ in that same order. handle hands the two
 * values to ManaManager.setClient on the main thread.
 */
package com.pelbetro.magicweapons.network;

import com.pelbetro.magicweapons.mana.ManaManager;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record ManaSyncPacket(int mana, int maximum) {
    public static void encode(ManaSyncPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130130_(packet.mana);
        buffer.m_130130_(packet.maximum);
    }

    public static ManaSyncPacket decode(FriendlyByteBuf buffer) {
        return new ManaSyncPacket(buffer.m_130242_(), buffer.m_130242_());
    }

    public static void handle(ManaSyncPacket packet, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // When this player field is null, the values are dropped rather than stored for later.
            if (Minecraft.m_91087_().f_91074_ != null) {
                ManaManager.setClient(Minecraft.m_91087_().f_91074_, packet.mana, packet.maximum);
            }
        });
        context.setPacketHandled(true);
    }
}

/*
 * Creates the mod's one SimpleChannel and binds both packet types to it, so register has to run
 * before either packet is sent.
 */
package com.pelbetro.magicweapons.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private static final String PROTOCOL = "2";
    /**
     * Each side accepts the other only when its protocol string equals PROTOCOL exactly, so peers
     * with a different value are refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("magicweapons", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    private ModNetwork() {
    }

    public static void register() {
        // Discriminators 0 and 1 tag each message on the wire, so both sides must register the
        // same class under the same number.
        CHANNEL.registerMessage(0, CycleSpellPacket.class, CycleSpellPacket::encode,
                CycleSpellPacket::decode, CycleSpellPacket::handle);
        CHANNEL.registerMessage(1, ManaSyncPacket.class, ManaSyncPacket::encode,
                ManaSyncPacket::decode, ManaSyncPacket::handle);
    }
}

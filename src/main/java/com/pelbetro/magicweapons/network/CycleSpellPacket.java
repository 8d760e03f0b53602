/*
 * Carries one spell-cycling step from client to server as a single int, which encode writes and
 * decode reads back. On the server, handle finds the sender's staff, asks
 * MagicStaffItem.cycleSpell to move the selection by that direction, and reports the newly active
 * spell's name to that player only if the call returns true.
 */
package com.pelbetro.magicweapons.network;

import com.pelbetro.magicweapons.item.MagicStaffItem;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public record CycleSpellPacket(int direction) {
    public static void encode(CycleSpellPacket packet, FriendlyByteBuf buffer) {
        buffer.writeInt(packet.direction);
    }

    public static CycleSpellPacket decode(FriendlyByteBuf buffer) {
        return new CycleSpellPacket(buffer.readInt());
    }

    public static void handle(CycleSpellPacket packet, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The lookup and cycling go through enqueueWork so they run on the main thread; the packet
        // is marked handled straight away, before that work runs.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) {
                return;
            }

            ItemStack stack = player.m_21205_();
            // Prefers the stack from m_21205_ and checks the one from m_21206_ only when the first
            // is not a staff.
            if (!(stack.m_41720_() instanceof MagicStaffItem)) {
                stack = player.m_21206_();
            }
            // Ends silently when neither stack is a staff or cycleSpell returns false, so nothing
            // is reported for a rejected cycle.
            if (!(stack.m_41720_() instanceof MagicStaffItem) || !MagicStaffItem.cycleSpell(stack, packet.direction)) {
                return;
            }

            String active = MagicStaffItem.activeSpell(stack);
            player.m_5661_(Component.m_237113_("Selected spell: " + MagicStaffItem.spellName(active))
                    .m_130940_(ChatFormatting.LIGHT_PURPLE), true);
        });
        context.setPacketHandled(true);
    }
}

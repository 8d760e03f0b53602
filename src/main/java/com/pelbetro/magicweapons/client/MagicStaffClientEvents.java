/*
 * Lets the player change a staff's spell with the mouse wheel. When a local player exists and
 * passes the m_6144_ check, the first-checked held stack is used, or the second if the first isn't
 * a MagicStaffItem. If that staff has at least two spells, a CycleSpellPacket is sent to the
 * server and the scroll event is canceled.
 */
package com.pelbetro.magicweapons.client;

import com.pelbetro.magicweapons.item.MagicStaffItem;
import com.pelbetro.magicweapons.network.CycleSpellPacket;
import com.pelbetro.magicweapons.network.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "magicweapons", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MagicStaffClientEvents {
    private MagicStaffClientEvents() {
    }

    @SubscribeEvent
    public static void onScroll(InputEvent.MouseScrollingEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || !minecraft.f_91074_.m_6144_()) {
            return;
        }

        ItemStack staff = minecraft.f_91074_.m_21205_();
        if (!(staff.m_41720_() instanceof MagicStaffItem)) {
            staff = minecraft.f_91074_.m_21206_();
        }

        if (!(staff.m_41720_() instanceof MagicStaffItem) || MagicStaffItem.spells(staff).size() < 2) {
            return;
        }

        // A zero delta is treated as -1.
        int direction = event.getScrollDelta() > 0 ? 1 : -1;
        ModNetwork.CHANNEL.sendToServer(new CycleSpellPacket(direction));
        // Canceling happens only after a packet was sent, so ordinary scrolling is left alone.
        event.setCanceled(true);
    }
}

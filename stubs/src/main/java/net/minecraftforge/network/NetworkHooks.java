// Stand-in for Forge's NetworkHooks
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    private NetworkHooks() {
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        if (player.containerMenu != null) {
            player.closeContainer();
        }
        int id = ++player.containerCounter;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        player.containerMenu = menu;

        // Instead of sending a packet, the client menu and screen are made here in the same
        // process, from a buffer holding only pos.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeBlockPos(pos);
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer client = minecraft.f_91074_;
        AbstractContainerMenu clientMenu = menu.getType().create(id, client.m_150109_(), buffer);
        client.containerMenu = clientMenu;
        minecraft.m_91152_(MenuScreens.create(menu.getType(), clientMenu, client.m_150109_(), provider.m_5446_()));
    }
}

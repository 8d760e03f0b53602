// Stand-in for Minecraft's ServerPlayer
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public ServerGamePacketListenerImpl f_8906_;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public AbstractContainerMenu containerMenu;
    public int containerCounter;

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    /** Closes the menu here and, when this is the client's player, its menu and screen there. */
    public void closeContainer() {
        containerMenu.m_6877_(this);
        containerMenu = null;
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ != null && minecraft.f_91074_.server == this) {
            minecraft.f_91074_.containerMenu = null;
            minecraft.m_91152_(null);
        }
    }
}

// Stand-in for Minecraft's ServerPlayer
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public ServerGamePacketListenerImpl f_8906_;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public AbstractContainerMenu containerMenu;
    public int containerCounter;

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    public void closeContainer() {
        containerMenu.m_6877_(this);
        containerMenu = null;
    }
}

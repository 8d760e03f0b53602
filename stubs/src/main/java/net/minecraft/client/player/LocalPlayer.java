// Stand-in for Minecraft's LocalPlayer: its inventory shows the server player's item lists, as if synced
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    public AbstractContainerMenu containerMenu;
    public final ServerPlayer server;

    public LocalPlayer(ClientLevel level, ServerPlayer server) {
        super(level, server.name);
        this.server = server;
        inventory.items = server.m_150109_().items;
        inventory.offhand = server.m_150109_().offhand;
    }
}

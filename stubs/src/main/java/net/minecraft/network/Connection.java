// Stand-in for Minecraft's Connection: links a server player with the client in this JVM
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
    public ServerPlayer player;
}

// Stand-in for Minecraft's server: one level, players joined in this JVM, ticks on demand
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();
    public final List<ServerPlayer> players = new ArrayList<>();

    private MinecraftServer() {
    }

    public static MinecraftServer start() {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        server.level.m_7465_().load();
        return server;
    }

    public ServerPlayer join(String name) {
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            if (!channel.accepts(channel.version())) {
                throw new IllegalStateException("Channel " + channel.getName() + " rejected version " + channel.version());
            }
        }
        Connection connection = new Connection();
        ServerPlayer player = new ServerPlayer(level, name);
        player.f_8906_ = new ServerGamePacketListenerImpl(connection);
        connection.player = player;
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = new ClientLevel(level);
        level.m_7465_().sendTo(minecraft.f_91073_.m_7465_());
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, player);
        minecraft.connection = connection;
        minecraft.m_91152_(null);
        players.add(player);
        level.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public ServerPlayer respawn(ServerPlayer old, boolean death) {
        ServerPlayer player = new ServerPlayer(level, old.name);
        player.f_8906_ = old.f_8906_;
        player.f_8906_.f_9742_.player = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, death));
        players.set(players.indexOf(old), player);
        level.removeEntity(old);
        level.m_7967_(player);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(Minecraft.m_91087_().f_91073_, player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    public void reload() { level.reload(); }

    public void changeDimension(ServerPlayer player) {
        // Only the event is posted and the player stays in the one level, while the game moves it
        // to another dimension.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
        for (ServerPlayer player : List.copyOf(players)) {
            player.f_19797_++;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            player.m_36335_().tick();
            if (player.containerMenu != null) {
                player.containerMenu.m_38946_();
                if (!player.containerMenu.m_6875_(player)) {
                    player.closeContainer();
                }
            }
        }
        level.tickTime();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
    }
}

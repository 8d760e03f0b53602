// Stand-in for Forge's SimpleChannel
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAccepts;
    private final Predicate<String> serverAccepts;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        this.version = version;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    public ResourceLocation getName() { return name; }

    public boolean accepts(String remoteVersion) {
        return clientAccepts.test(remoteVersion) && serverAccepts.test(version.get());
    }

    public String version() { return version.get(); }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        byType.put(type, message);
        byIndex.put(index, message);
    }

    public <M> void sendToServer(M message) {
        send(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().connection.player);
    }

    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        // The connection is ignored here, and the handler runs in this process with a null sender.
        send(message, direction, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void send(M message, NetworkDirection direction, ServerPlayer sender) {
        Message<M> out = (Message<M>) byType.get(message.getClass());
        // No packet leaves the process: the message is written with its index, read back from the
        // same buffer and handed straight to its handler.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130130_(out.index());
        out.encoder().accept(message, buffer);
        Message<Object> in = (Message<Object>) byIndex.get(buffer.m_130242_());
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        in.handler().accept(in.decoder().apply(buffer), () -> context);
    }
}

/* Stand-in for Forge 47 (the mod loader), not Forge: the plain part the mod calls. */
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Each message goes over the wire as its discriminator byte and what its encoder writes. */
public class SimpleChannel {
    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        if (!clientAccepts.test(version.get()) || !serverAccepts.test(version.get())) {
            throw new IllegalStateException("Channel " + name + " refuses its own version " + version.get());
        }
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Discriminator " + index + " is taken on " + name);
        Message<M> message = new Message<>(index, type, encoder, decoder, handler);
        byIndex.put(index, message);
        byType.put(type, message);
    }

    public int messageCount() {
        return byIndex.size();
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> registration = (Message<M>) byType.get(message.getClass());
        if (registration == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeByte(registration.index());
        registration.encoder().accept(message, buffer);
        ServerPlayer sender = Minecraft.m_91087_().serverPlayer();
        Connection.send(() -> receive(buffer, sender));
    }

    private void receive(FriendlyByteBuf buffer, ServerPlayer sender) {
        Message<?> registration = byIndex.get((int) buffer.readByte());
        if (registration == null) throw new IllegalStateException("Unknown discriminator on " + name);
        handle(registration, buffer, sender);
    }

    private <M> void handle(Message<M> registration, FriendlyByteBuf buffer, ServerPlayer sender) {
        M message = registration.decoder().apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        registration.handler().accept(message, () -> context);
        context.runEnqueuedWork();
    }
}

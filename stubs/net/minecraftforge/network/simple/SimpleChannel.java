// Stand-in of Forge's SimpleChannel (Forge 47), for running the mod outside the game: each message
// is written with its id into a byte buffer, queued for the other side and handled there when that
// side reads its queue on its tick.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAccepted, serverAccepted;
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final List<FriendlyByteBuf> toServer = new ArrayList<>(), toClient = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version,
                         Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        this.name = name;
        this.version = version;
        this.clientAccepted = clientAccepted;
        this.serverAccepted = serverAccepted;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> m = new Message<>(id, type, encoder, decoder, handler);
        byId.put(id, m);
        byType.put(type, m);
    }

    public Map<Integer, Class<?>> messages() {
        Map<Integer, Class<?>> all = new HashMap<>();
        byId.forEach((id, m) -> all.put(id, m.type()));
        return all;
    }

    public <M> void sendToServer(M msg) { toServer.add(encode(msg)); }

    public <M> void send(PacketDistributor.PacketTarget target, M msg) { toClient.add(encode(msg)); }

    @SuppressWarnings("unchecked")
    private <M> FriendlyByteBuf encode(M msg) {
        Message<M> m = (Message<M>) byType.get(msg.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf().m_130130_(m.id());
        m.encoder().accept(msg, buf);
        return buf;
    }

    /** Both sides run the same code here, so each side's version is checked against the other's rule. */
    public boolean versionsMatch() {
        return clientAccepted.test(version.get()) && serverAccepted.test(version.get());
    }

    /** Handles what was sent to one side: the server's messages come from sender, the client's have none. */
    public void receive(boolean clientSide, ServerPlayer sender) {
        List<FriendlyByteBuf> queue = clientSide ? toClient : toServer;
        List<FriendlyByteBuf> now = new ArrayList<>(queue);
        queue.clear();
        for (FriendlyByteBuf buf : now) handle(buf, new NetworkEvent.Context(clientSide ? null : sender));
    }

    @SuppressWarnings("unchecked")
    private <M> void handle(FriendlyByteBuf buf, NetworkEvent.Context ctx) {
        Message<M> m = (Message<M>) byId.get(buf.m_130242_());
        M msg = m.decoder().apply(buf);
        if (buf.readableBytes() != 0) throw new IllegalStateException("Message " + m.type() + " left bytes unread");
        m.handler().accept(msg, () -> ctx);
    }
}

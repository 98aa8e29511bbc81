// Stand-in for Forge's SimpleChannel: registered messages; sendToServer runs encode, decode and the handler at once.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, IndexedMessageCodec.MessageHandler<?>> handlers = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    /**
     * The index is ignored and messages are matched by class alone, where Forge sends the index
     * with each message.
     */
    public <MSG> IndexedMessageCodec.MessageHandler<MSG> registerMessage(int index, Class<MSG> messageType,
            BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        IndexedMessageCodec.MessageHandler<MSG> h = new IndexedMessageCodec.MessageHandler<>(encoder, decoder, messageConsumer);
        handlers.put(messageType, h);
        return h;
    }

    /** The client's player sends: the message is written, read back and handled on the (same-process) server. */
    @SuppressWarnings("unchecked")
    public <MSG> void sendToServer(MSG message) {
        IndexedMessageCodec.MessageHandler<MSG> h = (IndexedMessageCodec.MessageHandler<MSG>) handlers.get(message.getClass());
        if (h == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        h.encoder.accept(message, buf);
        MSG decoded = h.decoder.apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(Minecraft.func_71410_x().field_71439_g);
        // The handler runs at once on the caller's thread, not later on Forge's network thread.
        h.handler.accept(decoded, () -> ctx);
    }
}

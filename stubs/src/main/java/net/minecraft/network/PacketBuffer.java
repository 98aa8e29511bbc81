// Stand-in for Minecraft 1.16.5's PacketBuffer: the packet data, over a netty ByteBuf as in the real one.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class PacketBuffer {
    private final ByteBuf source;

    public PacketBuffer(ByteBuf source) {
        this.source = source;
    }

    public ByteBuf writeInt(int value) { return source.writeInt(value); }

    public int readInt() { return source.readInt(); }

    public ByteBuf writeFloat(float value) { return source.writeFloat(value); }

    public float readFloat() { return source.readFloat(); }
}

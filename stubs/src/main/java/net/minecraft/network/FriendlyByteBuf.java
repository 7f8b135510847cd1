// Stand-in for Minecraft's FriendlyByteBuf (host not available here): wraps a real netty ByteBuf and adds Minecraft's block-position and id codecs.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeInt(int v) { source.writeInt(v); return this; }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeFloat(float v) { source.writeFloat(v); return this; }
    public float readFloat() { return source.readFloat(); }
    public FriendlyByteBuf writeDouble(double v) { source.writeDouble(v); return this; }
    public double readDouble() { return source.readDouble(); }
    public FriendlyByteBuf writeBoolean(boolean v) { source.writeBoolean(v); return this; }
    public boolean readBoolean() { return source.readBoolean(); }
    public FriendlyByteBuf writeByte(int v) { source.writeByte(v); return this; }
    public byte readByte() { return source.readByte(); }

    /** writeBlockPos: the three coordinates packed into one long (26/26/12 bits). */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        source.writeLong(((long) (pos.m_123341_() & 0x3FFFFFF) << 38) | ((long) (pos.m_123343_() & 0x3FFFFFF) << 12) | (pos.m_123342_() & 0xFFF));
        return this;
    }

    /** readBlockPos */
    public BlockPos m_130135_() {
        long v = source.readLong();
        return new BlockPos((int) (v >> 38), (int) (v << 52 >> 52), (int) (v << 26 >> 38));
    }

    /** writeResourceLocation: as a length-prefixed UTF-8 string */
    public FriendlyByteBuf m_130085_(ResourceLocation id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        // The length goes out as a two-byte short here, while the game's string codec writes a
        // VarInt length prefix.
        source.writeShort(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    /** readResourceLocation */
    public ResourceLocation m_130281_() {
        // This reads only the short prefix written above, so it cannot read the game's
        // VarInt-prefixed form.
        byte[] bytes = new byte[source.readShort()];
        source.readBytes(bytes);
        return new ResourceLocation(new String(bytes, StandardCharsets.UTF_8));
    }
}

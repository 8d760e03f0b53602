// Stand-in for Minecraft's FriendlyByteBuf: wraps a Netty ByteBuf
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public void writeInt(int value) { source.writeInt(value); }

    public int readInt() { return source.readInt(); }

    public void writeBoolean(boolean value) { source.writeBoolean(value); }

    public boolean readBoolean() { return source.readBoolean(); }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            source.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        int shift = 0;
        byte current;
        // No length limit in this stub, while the game's VarInt read throws after five bytes.
        do {
            current = source.readByte();
            value |= (current & 127) << shift;
            shift += 7;
        } while ((current & 128) != 0);
        return value;
    }

    public void writeBlockPos(BlockPos pos) {
        source.writeInt(pos.x());
        source.writeInt(pos.y());
        source.writeInt(pos.z());
    }

    public BlockPos m_130135_() { return new BlockPos(source.readInt(), source.readInt(), source.readInt()); }

    public void writeUtf(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
    }

    public String readUtf() {
        byte[] bytes = new byte[m_130242_()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void writeResourceLocation(ResourceLocation id) { writeUtf(id.toString()); }

    public ResourceLocation readResourceLocation() { return new ResourceLocation(readUtf()); }

    /**
     * Writes the id as text and the count as a VarInt, with no tag, while the game writes a
     * numeric id, a byte count and the stack's tag.
     */
    public void writeItem(ItemStack stack) {
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            writeResourceLocation(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            m_130130_(stack.m_41613_());
        }
    }

    public ItemStack readItem() {
        return readBoolean() ? new ItemStack(ForgeRegistries.ITEMS.getValue(readResourceLocation()), m_130242_()) : ItemStack.f_41583_;
    }
}

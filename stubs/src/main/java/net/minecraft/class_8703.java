// Stand-in for the game's VarInt (class_8703): ints in groups of 7 bits, low group first.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public final class class_8703 {
    public static int method_53016(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalArgumentException("VarInt too big");
    }

    public static ByteBuf method_53017(ByteBuf buf, int value) {
        while ((value & ~0x7f) != 0) {
            buf.writeByte((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        return buf.writeByte(value);
    }
}

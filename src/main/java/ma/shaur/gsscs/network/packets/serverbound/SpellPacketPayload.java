/*
 * Serverbound payload carrying one drawn symbol as an array of points, each holding x, y and a
 * stroke id. The codec writes the count through class_8703.method_53017, then 12 bytes per point,
 * and decode reads them back in the same order.
 */
package ma.shaur.gsscs.network.packets.serverbound;

import io.netty.buffer.ByteBuf;

import ma.shaur.gsscs.spells.symbols.Recognizer;

import net.minecraft.class_2960;
import net.minecraft.class_8703;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SpellPacketPayload(Recognizer.Point[] points) implements class_8710 {
    public static final class_8710.class_9154<SpellPacketPayload> TYPE = new class_8710.class_9154(class_2960.method_60655("gsscs", "spell_packet"));
    public static final class_9139<ByteBuf, SpellPacketPayload> STREAM_CODEC = new SpellPacketPayloadCodec();

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static class SpellPacketPayloadCodec implements class_9139<ByteBuf, SpellPacketPayload> {
        @Override public SpellPacketPayload decode(ByteBuf buf) {
            int length = class_8703.method_53016(buf);
            // Each point takes 12 bytes (two floats and an int), so the count is checked against
            // the readable bytes before the array is allocated. For example, with 100 readable
            // bytes at most 8 points pass, and a larger or negative count throws instead of
            // allocating.
            if(length < 0 || length > buf.readableBytes() / 12) {
                throw new IndexOutOfBoundsException("Point count " + length + " exceeds readable bytes " + buf.readableBytes());
            }
            Recognizer.Point[] points = new Recognizer.Point[length];
            for(int i = 0; i < points.length; i++) {
                // Java evaluates arguments left to right, so the reads happen in the x, y, stroke
                // id order that encode writes.
                points[i] = new Recognizer.Point(buf.readFloat(), buf.readFloat(), buf.readInt());
            }
            return new SpellPacketPayload(points);
        }

        @Override public void encode(ByteBuf buf, SpellPacketPayload packetPayload) {
            class_8703.method_53017(buf, packetPayload.points.length);
            for(Recognizer.Point point : packetPayload.points) {
                buf.writeFloat(point.getX());
                buf.writeFloat(point.getY());
                buf.writeInt(point.getStrokeID());
            }
        }
    }
}

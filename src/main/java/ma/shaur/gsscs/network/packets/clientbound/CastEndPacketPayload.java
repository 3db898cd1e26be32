/*
 * Clientbound packet carrying one Reason for the end of a cast, under the id
 * gsscs:cast_cancel_packet. The codec writes the reason's ordinal as a single byte and decodes it
 * by indexing Reason.values().
 */
package ma.shaur.gsscs.network.packets.clientbound;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record CastEndPacketPayload(Reason reason) implements class_8710 {
    public static final class_8710.class_9154<CastEndPacketPayload> TYPE = new class_8710.class_9154(class_2960.method_60655("gsscs", "cast_cancel_packet"));
    public static final class_9139<ByteBuf, CastEndPacketPayload> STREAM_CODEC = new class_9139<ByteBuf, CastEndPacketPayload>() {

        @Override
        public CastEndPacketPayload decode(ByteBuf buf) {
            // A byte outside 0 to 3 makes this array index throw.
            return new CastEndPacketPayload(Reason.values()[buf.readByte()]);
        }

        @Override
        public void encode(ByteBuf buf, CastEndPacketPayload packetPayload) {
            buf.writeByte(packetPayload.reason.ordinal());
        }
    };

    @Override
    public class_8710.class_9154<? extends CastEndPacketPayload> method_56479() {
        return TYPE;
    }

    /**
     * Constant order is the wire format, since ordinals are sent, so client and server need the
     * same order.
     */
    public static enum Reason {
        NONE, SUCCESS, SYMBOLS_CONNECTED, NO_SPELL
    }
}

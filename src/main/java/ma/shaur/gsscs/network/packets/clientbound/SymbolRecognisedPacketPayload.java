/*
 * Carries a single boolean as a custom payload: TYPE gives it the id
 * gsscs:symbol_recognised_packet, and STREAM_CODEC turns it into one byte of a Netty buffer and
 * back.
 */
package ma.shaur.gsscs.network.packets.clientbound;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SymbolRecognisedPacketPayload(boolean recognised) implements class_8710 {
    public static final class_8710.class_9154<SymbolRecognisedPacketPayload> TYPE = new class_8710.class_9154(class_2960.method_60655("gsscs", "symbol_recognised_packet"));
    public static final class_9139<ByteBuf, SymbolRecognisedPacketPayload> STREAM_CODEC = new class_9139<ByteBuf, SymbolRecognisedPacketPayload>() {

        @Override
        public SymbolRecognisedPacketPayload decode(ByteBuf buf) {
            // Reads exactly the one byte that encode writes, so any field added later must be
            // written and read in the same order.
            return new SymbolRecognisedPacketPayload(buf.readBoolean());
        }

        @Override
        public void encode(ByteBuf buf, SymbolRecognisedPacketPayload packetPayload) {
            buf.writeBoolean(packetPayload.recognised);
        }
    };

    @Override
    public class_8710.class_9154<? extends SymbolRecognisedPacketPayload> method_56479() {
        return TYPE;
    }
}

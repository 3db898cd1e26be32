package ma.shaur.gsscs.network.packets.clientbound;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * The server's answer to one spell packet; either value releases the client's next queued packet.
 */
public record SymbolRecognisedPacketPyload(boolean recgnised) implements class_8710 {
    public static final class_8710.class_9154<SymbolRecognisedPacketPyload> TYPE = new class_8710.class_9154(class_2960.method_60655("gsscs", "symbol_recognised_packet"));
    public static final class_9139<ByteBuf, SymbolRecognisedPacketPyload> STREAM_CODEC = new class_9139<ByteBuf, SymbolRecognisedPacketPyload>() {

        @Override
        public SymbolRecognisedPacketPyload decode(ByteBuf buf) {
            // One byte on the wire, matching writeBoolean in encode.
            return new SymbolRecognisedPacketPyload(buf.readBoolean());
        }

        @Override
        public void encode(ByteBuf buf, SymbolRecognisedPacketPyload packetPayload) {
            buf.writeBoolean(packetPayload.recgnised);
        }
    };

    @Override
    public class_8710.class_9154<? extends SymbolRecognisedPacketPyload> method_56479() {
        return TYPE;
    }
}

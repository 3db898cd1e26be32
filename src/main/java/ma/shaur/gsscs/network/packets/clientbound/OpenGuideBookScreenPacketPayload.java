/*
 * Clientbound packet with no content, under the id gsscs:open_guide_book_screen_packet; its
 * arrival alone is the signal. The codec writes nothing, and decode builds a new empty payload
 * without reading the buffer.
 */
package ma.shaur.gsscs.network.packets.clientbound;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record OpenGuideBookScreenPacketPayload() implements class_8710 {
    public static final class_8710.class_9154<OpenGuideBookScreenPacketPayload> TYPE = new class_8710.class_9154(class_2960.method_60655("gsscs", "open_guide_book_screen_packet"));
    public static final class_9139<ByteBuf, OpenGuideBookScreenPacketPayload> STREAM_CODEC = new class_9139<ByteBuf, OpenGuideBookScreenPacketPayload>() {

        @Override
        public OpenGuideBookScreenPacketPayload decode(ByteBuf buf) {
            return new OpenGuideBookScreenPacketPayload();
        }

        // Nothing is written here, matching decode, which reads nothing.
        @Override
        public void encode(ByteBuf buf, OpenGuideBookScreenPacketPayload packetPayload) {
        }
    };

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}

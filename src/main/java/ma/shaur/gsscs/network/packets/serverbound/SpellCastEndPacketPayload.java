/*
 * Serverbound payload carrying one boolean. True asks the server to cast the stored spell, and
 * false reports that the symbols were connected, which drops the spell. STREAM_CODEC writes and
 * reads only that boolean, and TYPE identifies the payload under the gsscs namespace.
 */
package ma.shaur.gsscs.network.packets.serverbound;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SpellCastEndPacketPayload(boolean cast) implements class_8710 {
    public static final class_8710.class_9154<SpellCastEndPacketPayload> TYPE = new class_8710.class_9154(class_2960.method_60655("gsscs", "spell_cast_end_packet"));
    public static final class_9139<ByteBuf, SpellCastEndPacketPayload> STREAM_CODEC = new class_9139<ByteBuf, SpellCastEndPacketPayload>() {
        public SpellCastEndPacketPayload decode(ByteBuf buf) {
            return new SpellCastEndPacketPayload(buf.readBoolean());
        }

        public void encode(ByteBuf buf, SpellCastEndPacketPayload packetPayload) {
            buf.writeBoolean(packetPayload.cast());
        }
    };

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}

/*
 * Clientbound packet that carries a SymbolStorage as named gestures, under the id
 * gsscs:spell_list_packet. Encode walks the storage's symbols() map and writes the entry count,
 * then for each entry a length-prefixed UTF-8 name and a length-prefixed run of x,y float pairs.
 * Decode reads the same layout back into a map of name to Recognizer.Gesture and wraps it in a new
 * SymbolStorage.
 */
package ma.shaur.gsscs.network.packets.clientbound;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import ma.shaur.gsscs.spells.symbols.AbstractSymbol;
import ma.shaur.gsscs.spells.symbols.Recognizer;
import ma.shaur.gsscs.spells.symbols.SymbolStorage;

import net.minecraft.class_2960;
import net.minecraft.class_8703;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SpellListPacketPayload(SymbolStorage storage) implements class_8710 {
    public static final class_8710.class_9154<SpellListPacketPayload> TYPE = new class_8710.class_9154(class_2960.method_60655("gsscs", "spell_list_packet"));
    public static final class_9139<ByteBuf, SpellListPacketPayload> STREAM_CODEC = new class_9139<ByteBuf, SpellListPacketPayload>() {

        @Override
        public SpellListPacketPayload decode(ByteBuf buf) {
            // A LinkedHashMap keeps the names in the order they arrive, which is the iteration
            // order of the encoder's symbols() map.
            LinkedHashMap<String, Recognizer.Gesture> gestures = new LinkedHashMap<>();

            int size = class_8703.method_53016(buf);
            for(int i = 0; i < size; i++) {
                // The byte length of the name comes first, then that many bytes decoded as UTF-8,
                // mirroring encode.
                byte[] bytes = new byte[class_8703.method_53016(buf)];
                buf.readBytes(bytes);
                String name = new String(bytes, StandardCharsets.UTF_8);
                // The point count sizes the array; each point then takes two floats, x before y,
                // so three points use 24 bytes.
                Recognizer.Point[] points = new Recognizer.Point[class_8703.method_53016(buf)];
                for(int j = 0; j < points.length; j++) {
                    // The third value is not read from the buffer but is j/2 in integer division:
                    // points 0 and 1 get 0, points 2 and 3 get 1.
                    points[j] = new Recognizer.Point(buf.readFloat(), buf.readFloat(), j/2);
                }

                gestures.put(name, new Recognizer.Gesture(points));
            }

            return new SpellListPacketPayload(new SymbolStorage(gestures));
        }

        @Override
        public void encode(ByteBuf buf, SpellListPacketPayload packetPayload) {
            Iterator<Map.Entry<String, AbstractSymbol>> gestures = packetPayload.storage.symbols().entrySet().iterator();
            // Entries go to a separate buffer first so that their count can be written ahead of them
            ByteBuf inner = Unpooled.buffer();
            int size = 0;
            while(gestures.hasNext()) {
                Map.Entry<String, AbstractSymbol> gesture = gestures.next();

                byte[] bytes = gesture.getKey().getBytes(StandardCharsets.UTF_8);
                class_8703.method_53017(inner, bytes.length);
                inner.writeBytes(bytes);

                // Only the gesture's points are sent for each symbol, so the receiving side
                // rebuilds plain gestures.
                Recognizer.Point[] points = gesture.getValue().getGesture().getPoints();
                class_8703.method_53017(inner, points.length);

                for(int j = 0; j < points.length; j++) {
                    inner.writeFloat(points[j].getX());
                    inner.writeFloat(points[j].getY());
                }

                size += 1;
            }
            // With two symbols, the count 2 is written first and both entries are then copied from
            // inner.
            class_8703.method_53017(buf, size);
            buf.writeBytes(inner);
        }
    };

    public class_8710.class_9154<? extends SpellListPacketPayload> method_56479() {
        return TYPE;
    }
}

/*
 * Checks that every payload codec decodes exactly what it encoded. Most payloads go through
 * roundTrip, which encodes into a fresh buffer, decodes from that same buffer and requires it to
 * be fully consumed. CastEndPacketPayload is checked separately so that its first byte can be
 * compared with each reason's ordinal. The spell list is round-tripped from the live identifier
 * storage, comparing names and every point. A last test feeds the spell codec a point count larger
 * than its buffer can supply.
 */
package ma.shaur.gsscs;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import ma.shaur.gsscs.network.packets.clientbound.CastEndPacketPayload;
import ma.shaur.gsscs.network.packets.clientbound.OpenGuideBookScreenPacketPayload;
import ma.shaur.gsscs.network.packets.clientbound.SpellListPacketPayload;
import ma.shaur.gsscs.network.packets.clientbound.SymbolRecognisedPacketPayload;
import ma.shaur.gsscs.network.packets.serverbound.SpellCastEndPacketPayload;
import ma.shaur.gsscs.network.packets.serverbound.SpellPacketPayload;
import ma.shaur.gsscs.spells.symbols.Recognizer;

import net.minecraft.class_8703;
import net.minecraft.class_9139;

import org.junit.jupiter.api.Test;

class WireFormatTest extends GameTest {
    /**
     * Decode reads from the same buffer encode wrote to. If decode reads fewer bytes, the zero
     * readableBytes check fails; if it reads more, the read fails for lack of data.
     */
    static <T> T roundTrip(class_9139<ByteBuf, T> codec, T value) {
        ByteBuf buf = Unpooled.buffer();
        codec.encode(buf, value);
        T read = codec.decode(buf);
        assertEquals(0, buf.readableBytes());
        return read;
    }

    /**
     * Exact float equality holds because writeFloat and readFloat carry the value through
     * unchanged.
     */
    static void assertSamePoints(Recognizer.Point[] expected, Recognizer.Point[] actual) {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i].getX(), actual[i].getX());
            assertEquals(expected[i].getY(), actual[i].getY());
            assertEquals(expected[i].getStrokeID(), actual[i].getStrokeID());
        }
    }

    @Test
    void everyPayloadReadsBackWhatItWrote() {
        var points = copy("water", 90, -3, 7.5f);
        assertSamePoints(points, roundTrip(SpellPacketPayload.STREAM_CODEC, new SpellPacketPayload(points)).points());
        assertFalse(roundTrip(SpellCastEndPacketPayload.STREAM_CODEC, new SpellCastEndPacketPayload(false)).cast());
        assertTrue(roundTrip(SymbolRecognisedPacketPayload.STREAM_CODEC, new SymbolRecognisedPacketPayload(true)).recognised());
        assertNotNull(roundTrip(OpenGuideBookScreenPacketPayload.STREAM_CODEC, new OpenGuideBookScreenPacketPayload()));
        // These buffers skip roundTrip, so leftover bytes are not checked; only the first byte,
        // which must equal the reason's ordinal, and the decoded reason are.
        for (var reason : CastEndPacketPayload.Reason.values()) {
            ByteBuf buf = Unpooled.buffer();
            CastEndPacketPayload.STREAM_CODEC.encode(buf, new CastEndPacketPayload(reason));
            assertEquals(reason.ordinal(), buf.getByte(0));
            assertEquals(reason, CastEndPacketPayload.STREAM_CODEC.decode(buf).reason());
        }
        var storage = GSSCS.getIdentifier().getStorage();
        var read = roundTrip(SpellListPacketPayload.STREAM_CODEC, new SpellListPacketPayload(storage)).storage();
        // Key sets are compared rather than lists, so this does not check the order in which the
        // decoder rebuilt the map.
        assertEquals(storage.symbols().keySet(), read.symbols().keySet());
        storage.symbols().forEach((name, symbol) -> assertSamePoints(symbol.getGesture().getPoints(), read.symbol(name).getGesture().getPoints()));
    }

    @Test
    void aSpellPacketRefusesAPointCountItsBufferCannotHold() {
        // A count of 9 is followed by 100 zero bytes. The passing case below gives 8 points 96
        // bytes, 12 per point, so 9 points would need 108 bytes and decoding runs past the end.
        ByteBuf buf = class_8703.method_53017(Unpooled.buffer(), 9).writeZero(100);
        assertThrows(IndexOutOfBoundsException.class, () -> SpellPacketPayload.STREAM_CODEC.decode(buf));
        buf.readerIndex(0);
        // clear() resets both indices, so the same buffer is refilled with a count of 8 and the 96
        // bytes that count needs.
        class_8703.method_53017(buf.clear(), 8).writeZero(96);
        assertEquals(8, SpellPacketPayload.STREAM_CODEC.decode(buf).points().length);
    }
}

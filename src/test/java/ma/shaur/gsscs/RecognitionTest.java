/*
 * Checks recognition answers from end to end, then checks that every shipped symbol is identified
 * after it has been rescaled, moved and had its points reversed.
 */
package ma.shaur.gsscs;

import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.networking.NetworkManager;

import ma.shaur.gsscs.spells.symbols.FormSymbol;

import net.minecraft.class_3417;

import org.junit.jupiter.api.Test;

class RecognitionTest extends GameTest {
    @Test
    void anEmptyDrawingIsAnsweredNotRecognisedAndTheDrawingAfterItIsAnsweredRecognised() throws Exception {
        openCast();
        // A click with no drag is an empty drawing; it is sent first, and the stroke after it
        // waits.
        host.click(300, 100, 0);
        host.release(0);
        host.click(100, 300, 0);
        stroke(100, 300, 300, 100);
        host.release(0);
        int sounds = host.level.sounds.size();
        host.serverTick();
        host.clientTick();
        assertEquals(sounds, host.level.sounds.size(), "not recognised: no sound");
        assertEquals(0xffff0000, castPixel(100, 300));
        // The empty drawing's answer releases the stroke, which is now the pending packet.
        assertEquals(1, NetworkManager.pending(NetworkManager.Side.C2S));
        host.serverTick();
        host.clientTick();
        assertEquals(class_3417.field_14833, host.level.sounds.getLast());
        assertEquals(0xff000000, castPixel(100, 300));
        closeCast();
    }

    @Test
    void eachShippedSymbolIsIdentifiedAtAnotherSizeAndPlaceWithItsStrokesInAnotherOrder() {
        var identifier = GSSCS.getIdentifier();
        identifier.symbols().forEach((name, symbol) -> {
            // Scaled by 150 and shifted by (40, 20), with the stroke order and direction reversed.
            var points = copy(name, 150, 40, 20);
            // Forms are identified separately from affects and elements, so each symbol is checked
            // with the matching method.
            assertSame(symbol, symbol instanceof FormSymbol ? identifier.identifyForm(points) : identifier.identifyAffectOrElement(points), name);
        });
    }
}

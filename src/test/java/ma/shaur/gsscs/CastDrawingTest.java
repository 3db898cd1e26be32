/*
 * Drives the cast screen through the host to check drawing state. Strokes are red until the server
 * answers. Only one drawing is sent at a time, so the second one waits. Recognised strokes turn
 * black, and a right click clears only the strokes that are not recognised.
 */
package ma.shaur.gsscs;

import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.networking.NetworkManager;

import org.junit.jupiter.api.Test;

class CastDrawingTest extends GameTest {
    @Test
    void dragsDrawRedOneDrawingIsInFlightRecognisedStrokesTurnBlackAndTheRightButtonClearsTheRest() throws Exception {
        openCast();
        host.click(100, 300, 0);
        stroke(100, 300, 300, 100);
        host.release(0);
        host.click(400, 100, 0);
        stroke(400, 100, 412, 100);
        host.release(0);
        // The first drawing is in the queue; the 12-pixel stroke is held back on the client.
        assertEquals(1, NetworkManager.pending(NetworkManager.Side.C2S), "the second drawing waits for the answer");
        host.clientTick();
        assertEquals(0xffff0000, castPixel(100, 300));
        assertEquals(0xffff0000, castPixel(400, 100));

        // The server answers the first drawing, and the client's tick both blackens it and sends
        // the held drawing.
        host.serverTick();
        host.clientTick();
        assertEquals(1, NetworkManager.pending(NetworkManager.Side.C2S), "the answer lets the second drawing go");
        assertEquals(0xff000000, castPixel(100, 300));
        assertEquals(0xffff0000, castPixel(400, 100));

        settle();
        // The right click leaves the recognised black stroke and clears the red one to 0.
        host.click(300, 200, 1);
        host.release(1);
        host.clientTick();
        assertEquals(0xff000000, castPixel(100, 300));
        assertEquals(0, castPixel(400, 100));
        closeCast();
    }
}

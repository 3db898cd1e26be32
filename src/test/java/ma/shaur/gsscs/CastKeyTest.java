/*
 * Checks three things about the C key. It opens the cast screen. Letting go closes the screen one
 * client tick later. A press within a second of the last close opens nothing.
 */
package ma.shaur.gsscs;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CastKeyTest extends GameTest {
    @Test
    void cOpensTheCastScreenNotWithinASecondOfTheLastCloseAndLettingGoClosesItOnTheNextFrame() throws Exception {
        assertNotNull(openCast());
        host.clientTick();
        assertNotNull(host.screen());
        host.keyRelease(C);
        assertNotNull(host.screen());
        host.clientTick();
        assertNull(host.screen());

        // openCast would wait out the second; this press comes straight after closing, so it is
        // ignored.
        host.keyPress(C);
        host.clientTick();
        assertNull(host.screen());
        closeCast();
    }
}

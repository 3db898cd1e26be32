/*
 * Checks the loaded symbol data. Ten built-in symbols load in a fixed order, each with at least
 * two points, and the test resources' second file overrides smallProj. A gesture list shorter than
 * four floats decodes to null and writes an error to System.err.
 */
package ma.shaur.gsscs;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import ma.shaur.gsscs.spells.symbols.Identifier;

import org.junit.jupiter.api.Test;

class SymbolDataTest extends GameTest {
    @Test
    void everyBuiltInSymbolHasItsGestureAndASecondFileMergesIntoTheFirst() {
        var symbols = GSSCS.getIdentifier().symbols();
        // The key order is the load order that the symbol book pages and other tests step through.
        assertEquals(List.of("self", "smallProj", "largeProj", "fast", "slow", "multiply", "fire", "water", "wind", "end"), List.copyOf(symbols.keySet()));
        symbols.forEach((name, symbol) -> assertTrue(symbol.getGesture().getPoints().length >= 2, name));
        // test resources hold data/test/spells/merge.json, which draws smallProj from its other end
        assertEquals(0.5f, template("smallProj")[0].getX());
    }

    @Test
    void aGestureOfFewerThanFourFloatsDecodesToNoneAndTheErrorIsLogged() {
        PrintStream err = System.err;
        var log = new ByteArrayOutputStream();
        // System.err is swapped to capture the codec's log, and the finally block restores it for
        // later tests.
        System.setErr(new PrintStream(log, true));
        try {
            assertNull(Identifier.GESTURE_CODEC.decode(JsonParser.parseString("{\"points\": [0.5, 0.5, 1]}")));
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("[0.5,0.5,1.0] is too short"), log.toString());
    }
}

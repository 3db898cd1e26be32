/*
 * Drives SymbolBookScreen through host clicks and ticks, reading back the strings and textures
 * recorded in host.frame. The test starts on the intro page. It then pages forward once per
 * identifier symbol, checking a "Kind: name" heading and the page buttons' field_22764 flags. Next
 * it draws the "end" template on the board and reads the distance shown, clears the board with the
 * right button, pages back, and closes the screen. Closing must close every board texture.
 */
package ma.shaur.gsscs;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.textures.GpuTextureView;

import java.util.List;

import ma.shaur.gsscs.client.ui.SymbolBookScreen;
import ma.shaur.gsscs.spells.symbols.AffectSymbol;
import ma.shaur.gsscs.spells.symbols.FormSymbol;

import net.minecraft.class_474;

import org.junit.jupiter.api.Test;

class SymbolBookTest extends GameTest {
    @Test
    void pagesStepThroughTheSymbolsAndTheBoardMeasuresADrawing() {
        host.minecraft.method_1507(new SymbolBookScreen());
        host.clientTick();
        // The second entry drawn in the frame is the title.
        assertEquals("Symbol Guide", host.frame.drawn.get(1));
        assertTrue(host.frame.drawn.contains("Hold C and draw"), host.frame.drawn.toString());
        // On the intro page the backward button's field_22764 is false; every symbol page sets it
        // true.
        assertFalse(button(false).field_22764);

        var symbols = GSSCS.getIdentifier().symbols();
        // Each click at (350, 180) advances one page in the symbols' map order. The heading kind
        // comes from instanceof: for example, a FormSymbol named x must read "Form: x", and
        // anything neither Form nor Affect reads "Element".
        for (var symbol : symbols.entrySet()) {
            host.click(350, 180, 0);
            host.clientTick();
            String kind = symbol.getValue() instanceof FormSymbol ? "Form" : symbol.getValue() instanceof AffectSymbol ? "Affect" : "Element";
            assertEquals(kind + ": " + symbol.getKey(), strings().getFirst());
            assertTrue(button(false).field_22764);
            host.release(0);
        }
        // After the last symbol the forward button's field_22764 is false.
        assertFalse(button(true).field_22764);
        // A further forward click leaves the page on "Element: end", so the map's last symbol must
        // be end.
        host.click(350, 180, 0);
        host.release(0);
        host.clientTick();
        assertEquals("Element: end", strings().getFirst());

        // The board lies at (266, 47), 108 pixels square; the diamond drawn 80 pixels across around its middle
        var diamond = template("end");
        host.click(320 + diamond[0].getX() * 80, 101 + diamond[0].getY() * 80, 0);
        // Points are read in pairs, each pair one line segment, so the template needs an even
        // number of points. Each unit coordinate is scaled by 80 and offset to the board's middle.
        for (int i = 0; i < diamond.length; i += 2)
            stroke(320 + diamond[i].getX() * 80, 101 + diamond[i].getY() * 80, 320 + diamond[i + 1].getX() * 80, 101 + diamond[i + 1].getY() * 80);
        host.release(0);
        host.clientTick();
        // The text after the heading is joined with spaces and must read "Distance: " followed by
        // a number below 16.
        String distance = String.join(" ", strings().subList(1, strings().size()));
        assertTrue(Float.parseFloat(distance.substring("Distance: ".length())) < 16, distance);
        // After the drawing, the second blit's pixel (54, 14) is 0xff000000.
        assertEquals(0xff000000, blits().get(1).pixel(54, 14));

        // Clicking and releasing button 1 resets that pixel to 0.
        host.click(320, 101, 1);
        host.release(1);
        host.clientTick();
        assertEquals(0, blits().get(1).pixel(54, 14));

        // A click at (275, 180) pages back one step, to the symbol before end.
        host.click(275, 180, 0);
        host.release(0);
        host.clientTick();
        assertEquals("Element: wind", strings().getFirst());
        // The blits are captured before closing, because they can no longer be read from a frame
        // once the screen is gone.
        var board = blits();
        host.minecraft.method_1507(null);
        assertTrue(board.stream().allMatch(GpuTextureView::isClosed), "closing the book frees its board's textures");
    }

    /**
     * Returns the first class_474 whose isForward matches, and throws if the screen has none.
     */
    private static class_474 button(boolean forward) {
        return host.screen().widgets().stream().filter(w -> w instanceof class_474 b && b.isForward == forward).map(class_474.class::cast).findFirst().orElseThrow();
    }

    /**
     * Keeps only the text entries of the frame's drawn list, in drawing order.
     */
    private static List<String> strings() {
        return host.frame.drawn.stream().filter(String.class::isInstance).map(String.class::cast).toList();
    }
}

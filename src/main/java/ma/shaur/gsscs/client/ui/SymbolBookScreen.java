/*
 * Shows a paged guide to the symbols held by the shared Identifier: page 0 is a title page drawn
 * as text, and each later page shows one symbol's gesture as faint guide lines the player can
 * trace. On a left release the traced points are compared with the symbol's gesture through
 * Identifier.distance, and the result appears under the symbol name. If the distance is below a
 * threshold, the trace is redrawn in black. A right release erases the trace. Page widgets and
 * their textures are rebuilt on every page change and freed when the book closes.
 */
package ma.shaur.gsscs.client.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ma.shaur.gsscs.GSSCS;
import ma.shaur.gsscs.mixin.client.GuiGraphicsInvoker;
import ma.shaur.gsscs.spells.symbols.AbstractSymbol;
import ma.shaur.gsscs.spells.symbols.AffectSymbol;
import ma.shaur.gsscs.spells.symbols.ElementSymbol;
import ma.shaur.gsscs.spells.symbols.FormSymbol;
import ma.shaur.gsscs.spells.symbols.Recognizer;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_10799;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_474;
import net.minecraft.class_5244;
import net.minecraft.class_5481;
import net.minecraft.class_6382;
import net.minecraft.class_7940;

import org.jetbrains.annotations.Nullable;

public class SymbolBookScreen extends class_437 {
    /**
     * The top-left 192 by 192 of the 256 by 256 book texture is drawn, and the content area is 108
     * pixels square, starting 42 pixels in from the image's left edge.
     */
    private static final int BACKGROUND_TEXTURE_WIDTH = 256;
    private static final int BACKGROUND_TEXTURE_HEIGHT = 256;
    private static final int IMAGE_WIDTH = 192;
    private static final int IMAGE_HEIGHT = 192;
    private static final int CONTENT_WIDTH = 108;
    private static final int CONTENT_HEIGHT = 108;
    public static final class_2960 BACKGROUND_LOCATION = class_2960.method_60656("textures/gui/book.png");
    private class_474 forwardButton;
    private class_474 backButton;
    private int currentPage;
    /**
     * Read once when the screen is built; page n shows the nth key in the map's iteration order.
     */
    private Map<String, AbstractSymbol> symbols = GSSCS.getIdentifier().symbols();
    private List<class_339> pageWidgets = new ArrayList<>();
    private String currentSymbol;
    /**
     * Holds the last gesture distance; blankPage resets it to Float.MAX_VALUE, and a freshly shown
     * page displays that value until a release compares some input.
     */
    private Float distance = Float.POSITIVE_INFINITY;

    private class_2561 title = class_2561.method_43471("gsscs.guide_book.view.title");
    private class_2561 text = class_2561.method_43471("gsscs.guide_book.view.text");

    public SymbolBookScreen() {
        super(class_2561.method_43471("gsscs.guide_book.view.title"));
    }

    @Override
    protected void method_25426() {

        int start = (field_22789 - IMAGE_WIDTH) / 2;

        this.forwardButton = this.method_37063(new class_474(start + 116, 174, true, (button) -> {
            nextPage(button);
        }, true));
        this.backButton = this.method_37063(new class_474(start + 43, 174, false, (button) -> {
            previousPage(button);
        }, true));
        setPage(0);
    }

    private void previousPage(@Nullable class_4185 button) {
        setPage(this.currentPage - 1);
    }

    private void nextPage(@Nullable class_4185 button) {
        setPage(currentPage + 1);
    }

    private void setPage(int page) {
        // Valid pages run from 0 to symbols.size() inclusive, so three symbols give pages 0 to 3;
        // a page outside that range is ignored and the current page stays.
        if (page < 0 || page > symbols.size())
            return;
        currentPage = page;
        blankPage();
        int start = (field_22789 - IMAGE_WIDTH) / 2 + 42;
        if (page != 0) {
            // Walks the key iterator to this page's key: page 1 takes the first key, and page 3
            // advances two more times to reach the third.
            Iterator<String> symbolSet = symbols.keySet().iterator();
            currentSymbol = symbolSet.next();
            for (int i = 0; i < page - 1; i++) {
                currentSymbol = symbolSet.next();
            }
            // The drawboard must be added before the text widget, because method_25406 walks
            // pageWidgets in order and so updates distance before it rebuilds the text from it.
            addPageWidget(new SymbolDrawboard(start, 47, CONTENT_WIDTH, CONTENT_HEIGHT, symbols.get(currentSymbol)));
            // The heading key depends on the symbol's subtype, with a generic key for any other
            // AbstractSymbol.
            String key = switch (symbols.get(currentSymbol)) {
                case FormSymbol s -> "gsscs.guide_book.view.form_symbol";
                case AffectSymbol s -> "gsscs.guide_book.view.affect_symbol";
                case ElementSymbol s -> "gsscs.guide_book.view.element_symbol";
                default -> "gsscs.guide_book.view.symbol";
            };
            // The label is the heading followed by the current distance on a second line, wrapped
            // to CONTENT_WIDTH.
            addPageWidget(new class_7940(start, 17, class_2561.method_43469(key, currentSymbol)
                    .method_10852(class_2561.method_43470("\n"))
                    .method_10852(class_2561.method_43469("gsscs.guide_book.view.distance", Float.toString(distance))), this.field_22793)
                    .method_48984(CONTENT_WIDTH)
                    .method_48985(3));
        } else {
            currentSymbol = "";
        }
        updatePageButtons();
    }

    private void updatePageButtons() {
        // Back is shown from page 1 up, and forward is shown until the last page, symbols.size().
        this.backButton.field_22764 = currentPage > 0;
        this.forwardButton.field_22764 = currentPage < symbols.size();
    }

    private void blankPage() {
        // The old drawboards' textures are closed before their widgets are removed and the list is
        // cleared; distance is reset so the new page starts without a result.
        distance = Float.MAX_VALUE;
        pageWidgets.forEach(widget -> {
            if (widget instanceof SymbolDrawboard drawboard) {
                if(drawboard.background != null)
                    drawboard.background.close();
                if(drawboard.drawn != null)
                    drawboard.drawn.close();
            }
        });
        pageWidgets.forEach(this::method_37066);
        pageWidgets.clear();
    }

    @Override
    public void method_25432() {
        // Closing the book frees the shown page's drawboard textures.
        blankPage();
    }

    private void addPageWidget(class_339 widget) {
        pageWidgets.add(widget);
        this.method_37063(widget);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        int start = (this.field_22789 - IMAGE_WIDTH) / 2 + 42;
        if (currentPage == 0) {
            int top = 17;
            List<class_5481> formatted = field_22793.method_1728(title, CONTENT_WIDTH);
            for (int i = 0; i < formatted.size(); i++) {
                class_5481 seq = formatted.get(i);
                guiGraphics.method_51430(field_22793, seq, start + 54 - field_22793.method_30880(seq) / 2, top, 0xFF000000, false);
                top += 9;
            }
            top += 9;
            formatted = field_22793.method_1728(text, CONTENT_WIDTH);
            for (int i = 0; i < formatted.size(); i++) {
                class_5481 seq = formatted.get(i);
                guiGraphics.method_51430(field_22793, seq, start, top, 0xFF000000, false);
                top += 9;
            }
        }
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25420(guiGraphics, mouseX, mouseY, partialTick);
        // The book image is centred horizontally and placed 2 pixels from the top of the screen.
        guiGraphics.method_25290(class_10799.field_56883, BACKGROUND_LOCATION, (field_22789 - IMAGE_WIDTH) / 2, 2, 0f, 0f, IMAGE_WIDTH, IMAGE_HEIGHT, BACKGROUND_TEXTURE_WIDTH, BACKGROUND_TEXTURE_HEIGHT);
    }

    @Override
    public boolean method_25406(class_11909 event) {
        for (class_339 widget : pageWidgets) {
            if (event.method_74245() == 0) {
                if (widget instanceof SymbolDrawboard drawboard) {
                    try {
                        // If the comparison or the redraw throws NullPointerException or
                        // ArrayIndexOutOfBoundsException, the catch below ignores it, and distance
                        // keeps whatever value it last received.
                        distance = GSSCS.getIdentifier().distance(new Recognizer.Gesture(drawboard.points.toArray(Recognizer.Point[]::new)), drawboard.symbol.getGesture());
                        // Form symbols need a distance below 8 and all others below 16; for
                        // example, a distance of 12 accepts an element trace but not a form trace.
                        if (drawboard.symbol instanceof FormSymbol) {
                            if (distance < 8)
                                drawboard.recognised(drawboard.points.toArray(Recognizer.Point[]::new));
                        } else {
                            if (distance < 16)
                                drawboard.recognised(drawboard.points.toArray(Recognizer.Point[]::new));
                        }
                    } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                        // input that cannot be compared is ignored
                    }
                } else if (widget instanceof class_7940 stringWidget) {
                    // Rebuilt on each left release so the label shows the distance just computed
                    // by the drawboard that comes earlier in the list.
                    String key = switch (symbols.get(currentSymbol)) {
                        case FormSymbol s -> "gsscs.guide_book.view.form_symbol";
                        case AffectSymbol s -> "gsscs.guide_book.view.affect_symbol";
                        case ElementSymbol s -> "gsscs.guide_book.view.element_symbol";
                        default -> "gsscs.guide_book.view.symbol";
                    };
                    stringWidget.method_25355(class_2561.method_43469(key, currentSymbol)
                            .method_10852(class_2561.method_43470("\n"))
                            .method_10852(class_2561.method_43469("gsscs.guide_book.view.distance", Float.toString(distance))));
                }
            } else if (event.method_74245() == 1) {
                // A right release wipes the trace but leaves distance and the label as they were.
                if (widget instanceof SymbolDrawboard drawboard)
                    drawboard.clearInput();
            }
        }
        return super.method_25406(event);
    }

    /**
     * The trace area of one page: background holds the symbol's gesture as faint guide lines,
     * drawn holds the player's strokes, and both textures are the widget's size and are drawn one
     * on top of the other.
     */
    private static class SymbolDrawboard extends class_339 {
        private final AbstractSymbol symbol;
        private class_1043 background;
        private class_1043 drawn;
        /**
         * Pairs of points in drawn-texture pixels, with each pair a stroke of its own, as in
         * CastScreen.
         */
        private ArrayList<Recognizer.Point> points = new ArrayList<>();
        private int lastStroke = -1;

        public SymbolDrawboard(int x, int y, int width, int height, AbstractSymbol symbol) {
            super(x, y, width, height, class_5244.field_39003);
            this.symbol = symbol;
            drawn = new class_1043("guide_input_texture", width, height, true);
            drawn.method_4524();
            background = new class_1043("guide_background_texture", width, height, true);
            class_1011 pixels = background.method_4525();
            // Fills the whole background with the same translucent colour that CastScreen uses
            // behind its box.
            pixels.method_4326(0, 0, width, height, 0x2f1a1a1a);
            Recognizer.Point[] points = symbol.getGesture().getPoints();
            for (int i = 0; i < points.length; i += 2) {
                // Gesture coordinates are shifted by 0.5, scaled to width - 2 and offset by one
                // pixel, so -0.5 to 0.5 covers pixels 1 to width - 1; with width 108, x = 0 lands
                // at 1 + 0.5 * 106 = 54.
                DrawingUtil.line(pixels,
                        1 + (int) ((points[i].getX() + 0.5f) * (width - 2)), 1 + (int) ((points[i].getY() + 0.5f) * (height - 2)),
                        1 + (int) ((points[i + 1].getX() + 0.5f) * (width - 2)), 1 + (int) ((points[i + 1].getY() + 0.5f) * (height - 2)),
                        0x900a0a0a, true);
            }
            background.method_4524();
        }

        @Override
        public boolean method_25403(class_11909 event, double dragX, double dragY) {
            // Only left-button drags whose previous position lies inside the widget are drawn;
            // other drags go to the superclass.
            if (event.method_74245() == 0 && event.comp_4798() - dragX >= this.method_46426() && event.comp_4798() - dragX < this.method_46426() + this.field_22758 && event.comp_4799() - dragY >= this.method_46427() && event.comp_4799() - dragY < this.method_46427() + this.field_22759) {
                // There is no one-pixel inset here: the texture is the widget's size, so a mouse
                // 54 pixels into a 108-wide widget gives 0.5 and pixel 54.
                float xRel = (float) ((event.comp_4798() - this.method_46426()) / this.field_22758);
                float yRel = (float) ((event.comp_4799() - this.method_46427()) / this.field_22759);
                float xPrevRel = (float) ((event.comp_4798() - this.method_46426() - dragX) / this.field_22758);
                float yPrevRel = (float) ((event.comp_4799() - this.method_46427() - dragY) / this.field_22759);

                int tWidth = drawn.method_4525().method_4307();
                int tHeight = drawn.method_4525().method_4323();

                int x0 = (int) (xPrevRel * tWidth);
                int x1 = (int) (xRel * tWidth);
                int y0 = (int) (yPrevRel * tHeight);
                int y1 = (int) (yRel * tHeight);

                points.add(new Recognizer.Point(x0, y0, ++lastStroke));
                points.add(new Recognizer.Point(x1, y1, lastStroke));

                // The boolean that DrawingUtil.line returns is not used here.
                DrawingUtil.line(drawn.method_4525(), x0, y0, x1, y1, 0xff0000ff, true);

                drawn.method_4524();

                return true;
            }
            return super.method_25403(event, dragX, dragY);
        }

        /**
         * Draws the guide first and the trace over it, each stretched over the full widget bounds.
         */
        @Override
        protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
            ((GuiGraphicsInvoker) guiGraphics).invokeSubmitBlit(class_10799.field_56883,
                    background.method_71659(),
                    this.method_46426(), this.method_46427(),
                    this.method_46426() + this.field_22758, this.method_46427() + this.field_22759,
                    0f, 1f, 0f, 1f, -1);
            ((GuiGraphicsInvoker) guiGraphics).invokeSubmitBlit(class_10799.field_56883,
                    drawn.method_71659(),
                    this.method_46426(), this.method_46427(),
                    this.method_46426() + this.field_22758, this.method_46427() + this.field_22759,
                    0f, 1f, 0f, 1f, -1);
        }

        @Override
        protected void method_47399(class_6382 narrationElementOutput) {

        }

        /**
         * Redraws the given pairs in black over the trace and starts a new point list; an
         * odd-length array throws.
         */
        public void recognised(Recognizer.Point[] points) {
            this.points = new ArrayList<>();
            class_1011 pixels = drawn.method_4525();
            for (int i = 0; i < points.length; i += 2) {
                DrawingUtil.line(pixels,
                        (int) points[i].getX(), (int) points[i].getY(),
                        (int) points[i + 1].getX(), (int) points[i + 1].getY(),
                        0xff000000, true);
            }
            drawn.method_4524();
        }

        /**
         * Clears only the trace texture to transparent; the guide lines in background stay.
         */
        private void clearInput() {
            points = new ArrayList<>();
            class_1011 pixels = drawn.method_4525();
            pixels.method_4326(0, 0, pixels.method_4307(), pixels.method_4323(), 0x00000000);
            drawn.method_4524();
        }
    }
}

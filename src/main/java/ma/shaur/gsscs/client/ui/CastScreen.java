/*
 * Lets the player draw a gesture with the left mouse button in a box that leaves a margin of one
 * twentieth of the screen on each side. Each drag event is painted into a texture and stored as a
 * pair of points under its own stroke index. Releasing the left button sends every stored point
 * through ClientNetworkHandler, and recognised() repaints the given strokes in black and starts a
 * new list. Closing frees the texture, sends SpellCastEndPacketPayload(true) and stamps the close
 * time that KeyHandler checks.
 */
package ma.shaur.gsscs.client.ui;

import dev.architectury.networking.NetworkManager;

import java.util.ArrayList;

import ma.shaur.gsscs.client.KeyHandler;
import ma.shaur.gsscs.mixin.client.GuiGraphicsInvoker;
import ma.shaur.gsscs.mixin.client.KeyMappingAccessor;
import ma.shaur.gsscs.network.packets.clientbound.ClientNetworkHandler;
import ma.shaur.gsscs.network.packets.serverbound.SpellCastEndPacketPayload;
import ma.shaur.gsscs.network.packets.serverbound.SpellPacketPayload;
import ma.shaur.gsscs.spells.symbols.Recognizer;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_10799;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_332;
import net.minecraft.class_333;
import net.minecraft.class_3675;
import net.minecraft.class_437;

public class CastScreen extends class_437 {
    private static final int SPELL_HEIGHT = 120;
    /**
     * Static, so it outlives each screen; KeyHandler compares it with the current time and refuses
     * to reopen within 1000 ms.
     */
    private static long LAST_CLOSED = 0;
    private final int BACKGROUND_COL = 0x2f1a1a1a;
    private final int OUTLINE_COL = 0x300a0a0a;

    /**
     * Box edges in screen pixels, set in method_25426.
     */
    private int y = 0, x = 0;
    private int yMax = 0, xMax = 0;

    private class_1043 spell;
    /**
     * Holds one pair of points per drag event, and each pair takes the next stroke index;
     * lastStroke starts at -1, so the first pair is stroke 0.
     */
    private ArrayList<Recognizer.Point> points = new ArrayList<>();
    private int lastStroke = -1;

    public CastScreen() {
        super(class_333.field_18967);
    }

    public static long getLastClosed() {
        return LAST_CLOSED;
    }

    @Override
    protected void method_25426() {
        // With 840 by 480 this gives x = 42, xMax = 798, y = 24 and yMax = 456, which is the 756
        // by 432 box.
        y = field_22790 / 20;
        x = field_22789 / 20;
        yMax = y * 19;
        xMax = x * 19;
        // The texture is SPELL_HEIGHT pixels tall and as wide as keeps the box's aspect ratio.
        // With a 756 by 432 box, 120 * 756 / 432 = 210 pixels.
        // A resize runs this again and replaces the texture, so the old one is closed first.
        if (spell != null)
            spell.close();
        spell = new class_1043("spell_input_texture", (int) (SPELL_HEIGHT * ((float) (xMax - x) / (yMax - y))), SPELL_HEIGHT, true);
        spell.method_4524();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The screen stays up only while the key bound to CAST_KEY is held, and then the whole
        // texture (UV 0 to 1) is stretched over the box inside its one-pixel outline; otherwise
        // method_1507(null) runs, the same call KeyHandler makes with a new CastScreen.
        if (class_3675.method_15987(field_22787.method_22683(), ((KeyMappingAccessor) KeyHandler.CAST_KEY).key().method_1444())) {
            ((GuiGraphicsInvoker) guiGraphics).invokeSubmitBlit(class_10799.field_56883,
                    spell.method_71659(),
                    x + 1, y + 1,
                    xMax - 1, yMax - 1,
                    0f, 1f, 0f, 1f, -1);
        } else {
            field_22787.method_1507(null);
        }
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.method_25294(x, y, xMax, yMax, BACKGROUND_COL);
        guiGraphics.method_73198(x, y, xMax - x, yMax - y, OUTLINE_COL);
    }

    @Override
    public boolean method_25403(class_11909 event, double dragX, double dragY) {
        // Only left-button drags whose previous position (current position minus the drag delta)
        // lies inside the box are drawn; other drags go to the superclass.
        if (event.method_74245() == 0 && event.comp_4798() - dragX >= x && event.comp_4798() - dragX < xMax && event.comp_4799() - dragY >= y && event.comp_4799() - dragY < yMax) {
            float width = xMax - x - 2;
            float height = yMax - y - 2;
            // Positions are made relative to the area inside the outline, then scaled to texture
            // pixels: a box from 42 to 798 is 754 wide, so mouse x 420 gives (420 - 43) / 754 =
            // 0.5, which is x 105 in a 210-pixel texture.
            float xRel = (float) (event.comp_4798() - x - 1) / width;
            float yRel = (float) (event.comp_4799() - y - 1) / height;
            float xPrevRel = (float) (event.comp_4798() - dragX - x - 1) / width;
            float yPrevRel = (float) (event.comp_4799() - dragY - y - 1) / height;
            int tWidth = spell.method_4525().method_4307();
            int tHeight = spell.method_4525().method_4323();
            int x0 = (int) (xPrevRel * tWidth);
            int x1 = (int) (xRel * tWidth);
            int y0 = (int) (yPrevRel * tHeight);
            int y1 = (int) (yRel * tHeight);
            points.add(new Recognizer.Point(x0, y0, ++lastStroke));
            points.add(new Recognizer.Point(x1, y1, lastStroke));
            // If DrawingUtil.line returns false, the server gets SpellCastEndPacketPayload(false)
            // and the texture is not uploaded, but the two points stay in the list.
            if (!DrawingUtil.line(spell.method_4525(), x0, y0, x1, y1, 0xff0000ff)) {
                NetworkManager.sendToServer(new SpellCastEndPacketPayload(false));
                return true;
            }
            spell.method_4524();
            return true;
        }
        return super.method_25403(event, dragX, dragY);
    }

    @Override
    public boolean method_25406(class_11909 event) {
        // The list is not cleared here, so each left release resends every point added since the
        // last recognised() or clearUnrecognised().
        if (event.method_74245() == 0) {
            ClientNetworkHandler.sendPoints(new SpellPacketPayload(points.toArray(Recognizer.Point[]::new)));
        } else if (event.method_74245() == 1) {
            clearUnrecognised();
        }
        return super.method_25406(event);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return true;
    }

    @Override
    public boolean method_25404(class_11908 keyInput) {
        return false;
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    @Override
    public void method_25432() {
        super.method_25432();
        // spell is null if the screen closes before method_25426 has run.
        if (spell != null)
            spell.close();
        ClientNetworkHandler.clearQueue();
        NetworkManager.sendToServer(new SpellCastEndPacketPayload(true));
        LAST_CLOSED = System.currentTimeMillis();
    }

    /**
     * Reads the points in pairs of texture-pixel coordinates, so an odd-length array throws; the
     * list is replaced first, so later sends hold only new strokes.
     */
    public void recognised(Recognizer.Point[] points) {
        this.points = new ArrayList<>();
        class_1011 pixels = spell.method_4525();
        for (int i = 0; i < points.length; i += 2) {
            DrawingUtil.line(pixels,
                    (int) points[i].getX(), (int) points[i].getY(),
                    (int) points[i + 1].getX(), (int) points[i + 1].getY(),
                    0xff000000, true);
        }
        spell.method_4524();
    }

    /**
     * Only pixels whose value equals 0xffff0000 are reset to 0; others, such as strokes that
     * recognised() drew in 0xff000000, stay.
     */
    private void clearUnrecognised() {
        ClientNetworkHandler.clearQueue();
        points = new ArrayList<>();
        class_1011 pixels = spell.method_4525();
        for (int x = 0; x < pixels.method_4307(); x++) {
            for (int y = 0; y < pixels.method_4323(); y++) {
                if (pixels.method_61940(x, y) == 0xffff0000) {
                    pixels.method_4305(x, y, 0);
                }
            }
        }
        spell.method_4524();
    }
}

package ma.shaur.gsscs;

import com.mojang.blaze3d.textures.GpuTextureView;

import dev.architectury.networking.NetworkManager;

import java.util.List;

import host.GameHost;

import ma.shaur.gsscs.client.ui.CastScreen;
import ma.shaur.gsscs.network.packets.serverbound.SpellCastEndPacketPayload;
import ma.shaur.gsscs.network.packets.serverbound.SpellPacketPayload;
import ma.shaur.gsscs.spells.symbols.ElementSymbol;
import ma.shaur.gsscs.spells.symbols.Recognizer;

/**
 * Plays the game through the host, started once for all tests as the mod's static state exists once.
 */
abstract class GameTest {
    static final GameHost host = GameHost.get();
    static final int C = 67;

    static Recognizer.Point[] template(String name) {
        return GSSCS.getIdentifier().symbols().get(name).getGesture().getPoints();
    }

    /** The symbol at another size and place, its strokes in the other order and direction. */
    static Recognizer.Point[] copy(String name, float scale, float x, float y) {
        Recognizer.Point[] points = template(name), copy = new Recognizer.Point[points.length];
        for (int i = 0; i < points.length; i++) {
            Recognizer.Point p = points[points.length - 1 - i];
            copy[i] = new Recognizer.Point(p.getX() * scale + x, p.getY() * scale + y, i / 2);
        }
        return copy;
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            host.serverTick();
            host.clientTick();
        }
    }

    /** Ticks until both sides have handled every packet. */
    static void settle() {
        do ticks(1);
        while (NetworkManager.pending(NetworkManager.Side.C2S) + NetworkManager.pending(NetworkManager.Side.S2C) > 0);
    }

    /** Presses C, once a second has passed since the cast screen last closed. */
    static CastScreen openCast() throws InterruptedException {
        while (System.currentTimeMillis() - CastScreen.getLastClosed() <= 1000) Thread.sleep(20);
        host.keyPress(C);
        host.clientTick();
        return (CastScreen) host.screen();
    }

    /** Drags the left button along a line, in steps of a few pixels, as a hand would. */
    static void stroke(double x0, double y0, double x1, double y1) {
        int steps = (int) Math.ceil(Math.hypot(x1 - x0, y1 - y0) / 6);
        for (int s = 1; s <= steps; s++) host.drag(x0 + (x1 - x0) * s / steps, y0 + (y1 - y0) * s / steps, 0);
    }

    /** Draws the symbol in the cast screen, 160 pixels across, letting go between parts that don't join. */
    static void draw(String name, double x, double y) {
        Recognizer.Point[] p = template(name);
        for (int i = 0; i < p.length; i += 2) {
            double x0 = x + p[i].getX() * 160, y0 = y + p[i].getY() * 160;
            if (i == 0 || p[i].getX() != p[i - 1].getX() || p[i].getY() != p[i - 1].getY()) {
                if (i > 0) host.release(0);
                host.click(x0, y0, 0);
            }
            stroke(x0, y0, x + p[i + 1].getX() * 160, y + p[i + 1].getY() * 160);
        }
        host.release(0);
        settle();
    }

    /** Lets go of C, lets the server answer, and waits out any cast that follows. */
    static void closeCast() {
        host.keyRelease(C);
        settle();
        ticks(21);
    }

    /** Sends the symbols' drawings straight to the server, as the cast screen would, and ends the drawing. */
    static void cast(String... names) {
        for (String name : names) {
            NetworkManager.sendToServer(new SpellPacketPayload(copy(name, 100, 50, 50)));
            settle();
        }
        if (!(GSSCS.getIdentifier().symbols().get(names[names.length - 1]) instanceof ElementSymbol))
            NetworkManager.sendToServer(new SpellCastEndPacketPayload(true));
        settle();
        ticks(21);
    }

    /** The texture views the last frame drew, in order. */
    static List<GpuTextureView> blits() {
        return host.frame.drawn.stream().filter(GpuTextureView.class::isInstance).map(GpuTextureView.class::cast).toList();
    }

    /** The cast texture's pixel under a point of the cast screen's box, as the game's 640 by 360 window lays it out. */
    static int castPixel(double x, double y) {
        return blits().getLast().pixel((int) ((x - 33) / 574 * 213), (int) ((y - 19) / 322 * 120));
    }
}

package ma.shaur.gsscs.client.ui;

import net.minecraft.class_1011;

public class DrawingUtil {
    /**
     * A recognised stroke's colour, as method_61940 reads it.
     */
    private static final int RECOGNISED = 0xff000000;

    /**
     * Draws the player's stroke. Returns false, and stops, where it meets a recognised stroke: the
     * symbols are connected.
     */
    public static boolean line(class_1011 image, int x0, int y0, int x1, int y1, int colour) {
        return line(image, x0, y0, x1, y1, colour, false);
    }

    /**
     * A one pixel wide line (Bresenham) in the colour as given to method_4305; pixels outside the
     * image are skipped. With over, it is drawn over whatever is there.
     */
    public static boolean line(class_1011 image, int x0, int y0, int x1, int y1, int colour, boolean over) {
        int dx = Math.abs(x1 - x0), dy = -Math.abs(y1 - y0);
        int sx = x0 < x1 ? 1 : -1, sy = y0 < y1 ? 1 : -1;
        int error = dx + dy;
        while (true) {
            if (x0 >= 0 && y0 >= 0 && x0 < image.method_4307() && y0 < image.method_4323()) {
                if (!over && image.method_61940(x0, y0) == RECOGNISED)
                    return false;
                image.method_4305(x0, y0, colour);
            }
            if (x0 == x1 && y0 == y1)
                return true;
            int doubled = 2 * error;
            if (doubled >= dy) {
                error += dy;
                x0 += sx;
            }
            if (doubled <= dx) {
                error += dx;
                y0 += sy;
            }
        }
    }
}

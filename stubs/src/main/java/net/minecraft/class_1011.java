// Stand-in for the game's NativeImage (class_1011), with the game's two pixel orders: method_4305 and
// method_4326 take ABGR, method_61940 reads ARGB.
package net.minecraft;

public class class_1011 implements AutoCloseable {
    private final int width, height;
    private int[] argb;

    public class_1011(int width, int height) {
        this.width = width;
        this.height = height;
        this.argb = new int[width * height];
    }

    public int method_4307() {
        return width;
    }

    public int method_4323() {
        return height;
    }

    public void method_4305(int x, int y, int abgr) {
        argb[y * width + x] = (abgr & 0xff00ff00) | (abgr & 0xff) << 16 | (abgr >> 16) & 0xff;
    }

    public int method_61940(int x, int y) {
        return argb[y * width + x];
    }

    public void method_4326(int x, int y, int w, int h, int abgr) {
        for (int i = x; i < x + w; i++) for (int j = y; j < y + h; j++) method_4305(i, j, abgr);
    }

    int[] pixels() {
        return argb;
    }

    @Override
    public void close() {
        argb = null;
    }
}

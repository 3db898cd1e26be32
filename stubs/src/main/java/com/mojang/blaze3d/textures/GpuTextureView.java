// Stand-in for blaze3d's GpuTextureView: the pixels last uploaded to a texture, as ARGB, which a blit draws.
package com.mojang.blaze3d.textures;

public final class GpuTextureView {
    private final int width;
    private int[] pixels;

    public GpuTextureView(int width, int height) {
        this.width = width;
        this.pixels = new int[width * height];
    }

    public void upload(int[] argb) {
        pixels = argb.clone();
    }

    public int pixel(int x, int y) {
        return pixels[y * width + x];
    }

    public boolean isClosed() {
        return pixels == null;
    }

    public void close() {
        pixels = null;
    }
}

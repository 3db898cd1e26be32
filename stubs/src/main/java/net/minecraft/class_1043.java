// Stand-in for the game's DynamicTexture (class_1043): upload copies the image into the texture view.
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTextureView;

public class class_1043 implements AutoCloseable {
    private final class_1011 pixels;
    private final GpuTextureView view;

    /**
     * label and useCalloc are ignored; the image starts zeroed either way.
     */
    public class_1043(String label, int width, int height, boolean useCalloc) {
        pixels = new class_1011(width, height);
        view = new GpuTextureView(width, height);
    }

    public void method_4524() {
        view.upload(pixels.pixels());
    }

    public class_1011 method_4525() {
        return pixels;
    }

    public GpuTextureView method_71659() {
        return view;
    }

    @Override
    public void close() {
        pixels.close();
        view.close();
    }
}

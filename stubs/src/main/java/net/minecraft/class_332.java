// Stand-in for the game's GuiGraphics (class_332): records what it is asked to draw, in order: the text
// of each string, the texture view of each blit, and a short description of the rest.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.textures.GpuTextureView;

import java.util.ArrayList;
import java.util.List;

import ma.shaur.gsscs.mixin.client.GuiGraphicsInvoker;

public class class_332 implements GuiGraphicsInvoker {
    public final List<Object> drawn = new ArrayList<>();

    public void method_25294(int x0, int y0, int x1, int y1, int colour) {
        drawn.add(List.of("fill", x0, y0, x1, y1, colour));
    }

    public void method_73198(int x, int y, int width, int height, int colour) {
        drawn.add(List.of("outline", x, y, width, height, colour));
    }

    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add(texture);
    }

    public int method_51430(class_327 font, class_5481 text, int x, int y, int colour, boolean shadow) {
        drawn.add(text.text());
        return x + font.method_30880(text);
    }

    @Override
    public void invokeSubmitBlit(RenderPipeline pipeline, GpuTextureView textureView, int x, int y, int maxX, int maxY, float u0, float u1, float v0, float v1, int color) {
        drawn.add(textureView);
    }
}

/*
 * Mixin invoker that lets client code call submitBlit on class_332 directly, passing a render
 * pipeline, a texture view, a rectangle from x,y to maxX,maxY, u and v ranges and a colour.
 */
package ma.shaur.gsscs.mixin.client;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.textures.GpuTextureView;

import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_332.class)
public interface GuiGraphicsInvoker {
    @Invoker("submitBlit")
    void invokeSubmitBlit(
            RenderPipeline pipeline,
            GpuTextureView textureView,
            int x,
            int y,
            int maxX,
            int maxY,
            float u0,
            float u1,
            float v0,
            float v1,
            int color
    );
}

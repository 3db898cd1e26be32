// Stand-in for blaze3d's RenderPipeline: only a name, no renderer runs here.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}

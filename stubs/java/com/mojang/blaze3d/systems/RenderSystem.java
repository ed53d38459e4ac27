// Stand-in for Blaze3D's RenderSystem: only the textures bound to the shader's units (no GL).
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    private static final ResourceLocation[] SHADER_TEXTURES = new ResourceLocation[12];

    private RenderSystem() {}

    /**
     * A unit outside 0..11 throws here; RenderSystem ignores it.
     */
    public static void setShaderTexture(int unit, ResourceLocation texture) { SHADER_TEXTURES[unit] = texture; }

    public static ResourceLocation getShaderTexture(int unit) { return SHADER_TEXTURES[unit]; }
}

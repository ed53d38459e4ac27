// Stand-in for Minecraft's ScreenEffectRenderer: the underwater overlay pass binds its texture (nothing drawn).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class ScreenEffectRenderer {
    private static final ResourceLocation UNDERWATER_LOCATION = new ResourceLocation("textures/misc/underwater.png");

    public static void renderWater(Minecraft minecraft, PoseStack poseStack) { RenderSystem.setShaderTexture(0, UNDERWATER_LOCATION); }
}

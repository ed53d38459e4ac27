// Stand-in for Minecraft's ScreenEffectRenderer: the underwater overlay pass (nothing drawn).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public class ScreenEffectRenderer {
    public static void renderWater(Minecraft minecraft, PoseStack poseStack) {}
}

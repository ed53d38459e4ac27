// Stand-in for Minecraft's AnimationUtils: the idle bob of an arm.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public class AnimationUtils {
    public static void bobModelPart(ModelPart part, float ageInTicks, float multiplier) {
        part.zRot += multiplier * (Mth.cos(ageInTicks * 0.09F) * 0.05F + 0.05F);
        part.xRot += multiplier * Mth.sin(ageInTicks * 0.067F) * 0.05F;
    }
}

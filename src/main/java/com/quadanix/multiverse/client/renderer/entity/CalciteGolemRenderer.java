/*
 * Draws the calcite golem with its baked model, a fixed texture and a 0.7 shadow, plus one extra
 * render layer built with the client's block entity render dispatcher.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.CalciteGolemModel;
import com.quadanix.multiverse.client.renderer.entity.layers.CalciteGolemChestLayer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.CalciteGolem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CalciteGolemRenderer extends MobRenderer<CalciteGolem, CalciteGolemModel<CalciteGolem>> {
    private static final ResourceLocation GOLEM_LOCATION = IntoTheMultiverse.id("textures/entity/calcite_golem.png");

    public CalciteGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new CalciteGolemModel<>(context.bakeLayer(MultiverseModels.CALCITE_GOLEM)), 0.7F);
        // The dispatcher is taken from the Minecraft client singleton rather than from the
        // context. The layer is added after the base model, so it draws over the textured body.
        addLayer(new CalciteGolemChestLayer(this, Minecraft.getInstance().getBlockEntityRenderDispatcher()));
    }

    @Override
    public ResourceLocation getTextureLocation(CalciteGolem pEntity) {
        return GOLEM_LOCATION;
    }
}

/*
 * Draws the crispbee with its baked model and picks one of four textures from whether it is angry
 * and whether it carries nectar.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.CrispbeeModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.blazing.Crispbee;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CrispbeeRenderer extends MobRenderer<Crispbee, CrispbeeModel<Crispbee>> {
    private static final ResourceLocation ANGRY_BEE_TEXTURE = IntoTheMultiverse.id("textures/entity/blazing/crispbee/crispbee_angry.png");
    private static final ResourceLocation ANGRY_NECTAR_BEE_TEXTURE = IntoTheMultiverse.id("textures/entity/blazing/crispbee/crispbee_angry_nectar.png");
    private static final ResourceLocation BEE_TEXTURE = IntoTheMultiverse.id("textures/entity/blazing/crispbee/crispbee.png");
    private static final ResourceLocation NECTAR_BEE_TEXTURE = IntoTheMultiverse.id("textures/entity/blazing/crispbee/crispbee_nectar.png");

    public CrispbeeRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new CrispbeeModel<>(pContext.bakeLayer(MultiverseModels.CRISPBEE)), 0.4F);
    }

    /**
     * Anger is checked first and nectar second, giving a two-by-two choice. Angry with nectar uses
     * the angry nectar texture, and angry without uses the angry one. Calm with nectar uses the
     * nectar texture, and calm without uses the base one. Both flags are read on every call, so
     * the look changes as soon as either flag does.
     */
    public ResourceLocation getTextureLocation(Crispbee bee) {
        if (bee.isAngry()) {
            return bee.hasNectar() ? ANGRY_NECTAR_BEE_TEXTURE : ANGRY_BEE_TEXTURE;
        } else {
            return bee.hasNectar() ? NECTAR_BEE_TEXTURE : BEE_TEXTURE;
        }
    }
}

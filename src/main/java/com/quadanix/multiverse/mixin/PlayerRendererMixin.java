/*
 * Draws the world hopper curio on players. A render layer attached at construction covers the
 * third-person view. An extra pass after each first-person hand render redraws that arm's sleeve
 * with world hopper textures. The four texture locations are shared statics, chosen per side by
 * comparing the given sleeve with the model's left sleeve.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.client.renderer.entity.layers.WorldHopperRenderer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import top.theillusivec4.curios.api.CuriosApi;

@Mixin(PlayerRenderer.class)
public abstract class PlayerRendererMixin extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    public PlayerRendererMixin(EntityRendererProvider.Context context, PlayerModel<AbstractClientPlayer> model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    /**
     * The plain pair is drawn with a cutout render type, and the glow pair with the eyes type in a
     * second pass over the same sleeve.
     */
    private static final ResourceLocation RIGHT_LOCATION = IntoTheMultiverse.id("textures/entity/world_hopper/right.png");
    private static final ResourceLocation LEFT_LOCATION = IntoTheMultiverse.id("textures/entity/world_hopper/left.png");

    private static final ResourceLocation RIGHT_GLOW_LOCATION = IntoTheMultiverse.id("textures/entity/world_hopper/right_glow.png");
    private static final ResourceLocation LEFT_GLOW_LOCATION = IntoTheMultiverse.id("textures/entity/world_hopper/left_glow.png");

    /**
     * Injected at RETURN of the constructor so the model and the renderer's layer list already
     * exist when the layer is added.
     */
    @Inject(at = @At("RETURN"), method = "<init>")
    private void addWorldHopperLayer(EntityRendererProvider.Context context, boolean slim, CallbackInfo ci) {
        this.addLayer(new WorldHopperRenderer(this));
    }

    @Inject(at = @At("RETURN"), method = "renderHand")
    private void renderWorldHopperFirstPerson(PoseStack poseStack, MultiBufferSource multiBufferSource, int light, AbstractClientPlayer abstractClientPlayer, ModelPart arm, ModelPart sleeve, CallbackInfo ci) {
        if (CuriosApi.getCuriosInventory(abstractClientPlayer).get().findFirstCurio(MultiverseItems.WORLD_HOPPER.get()).isPresent()) {
            // Forces the sleeve visible so it renders even when the player's skin settings hide
            // it. The saved flag is restored afterwards so later rendering sees the original
            // state.
            boolean wasVisible = sleeve.visible;
            sleeve.visible = true;
            // Any sleeve that is not the model's left sleeve gets the right-side textures. Both
            // passes use the same pose, light and overlay, so the glow lies exactly over the base
            // layer.
            sleeve.render(poseStack, multiBufferSource.getBuffer(RenderType.entityCutoutNoCull(sleeve == this.getModel().leftSleeve ? LEFT_LOCATION : RIGHT_LOCATION)), light, LivingEntityRenderer.getOverlayCoords(abstractClientPlayer, 0.0F));
            sleeve.render(poseStack, multiBufferSource.getBuffer(RenderType.eyes(sleeve == this.getModel().leftSleeve ? LEFT_GLOW_LOCATION : RIGHT_GLOW_LOCATION)), light, LivingEntityRenderer.getOverlayCoords(abstractClientPlayer, 0.0F));
            sleeve.visible = wasVisible;
        }
    }
}

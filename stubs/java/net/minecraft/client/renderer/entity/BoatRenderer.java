// Stand-in for Minecraft's BoatRenderer: the renderer of boats and chest boats; binds the texture its getModelWithLocation picks (the model has no parts).
package net.minecraft.client.renderer.entity;


import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Pair;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatRenderer extends EntityRenderer<Boat> {
    private final Pair<ResourceLocation, ListModel<Boat>> oak;

    public BoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) {
        super(context);
        this.oak = Pair.of(new ResourceLocation("textures/entity/" + (chestBoat ? "chest_boat" : "boat") + "/oak.png"), new ListModel<>() {
            @Override public void setupAnim(Boat boat, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
        });
    }

    @Override
    public void render(Boat boat, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        Pair<ResourceLocation, ListModel<Boat>> modelWithLocation = getModelWithLocation(boat);
        ListModel<Boat> model = modelWithLocation.getSecond();
        // Minecraft also rotates, scales and wobbles the pose before this, and the stub draws
        // straight away.
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(modelWithLocation.getFirst())), packedLight, OverlayTexture.NO_OVERLAY, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public ResourceLocation getTextureLocation(Boat boat) { return getModelWithLocation(boat).getFirst(); }

    /**
     * Always the oak pair, whereas Minecraft picks by the boat's wood type.
     */
    public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) { return oak; }
}

// Stand-in for Minecraft's BoatRenderer: the renderer of boats and chest boats (draws nothing).
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatRenderer extends EntityRenderer<Boat> {
    private final ResourceLocation texture;

    public BoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) {
        super(context);
        this.texture = new ResourceLocation("textures/entity/" + (chestBoat ? "chest_boat" : "boat") + "/oak.png");
    }

    @Override
    public ResourceLocation getTextureLocation(Boat boat) { return texture; }
}

// Stand-in for Minecraft's ModelLayerLocation: a model id plus a layer name.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation getModel, String getLayer) {
    @Override
    public String toString() { return getModel + "#" + getLayer; }
}

// Stand-in for Minecraft's ModelLayers: the vanilla model layer ids the mod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation COD = main("cod");
    public static final ModelLayerLocation EVOKER = main("evoker");
    public static final ModelLayerLocation PILLAGER = main("pillager");
    public static final ModelLayerLocation PLAYER = main("player");
    public static final ModelLayerLocation PLAYER_SLIM = main("player_slim");
    public static final ModelLayerLocation RAVAGER = main("ravager");
    public static final ModelLayerLocation VILLAGER = main("villager");
    public static final ModelLayerLocation VINDICATOR = main("vindicator");
    public static final ModelLayerLocation WITHER_SKELETON = main("wither_skeleton");
    public static final ModelLayerLocation WITHER_SKELETON_INNER_ARMOR = new ModelLayerLocation(new ResourceLocation("wither_skeleton"), "inner_armor");
    public static final ModelLayerLocation WITHER_SKELETON_OUTER_ARMOR = new ModelLayerLocation(new ResourceLocation("wither_skeleton"), "outer_armor");

    /**
     * Unlike Minecraft's ModelLayers, ids are not recorded in a set of known locations, so nothing
     * can list them.
     */
    private static ModelLayerLocation main(String model) { return new ModelLayerLocation(new ResourceLocation(model), "main"); }
}

// Stand-in for Minecraft's BuiltinDimensionTypes: the keys and effect ids of the vanilla dimension types.
package net.minecraft.world.level.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class BuiltinDimensionTypes {
    public static final ResourceKey<DimensionType> OVERWORLD = key("overworld");
    public static final ResourceKey<DimensionType> NETHER = key("the_nether");
    public static final ResourceKey<DimensionType> END = key("the_end");
    public static final ResourceKey<DimensionType> OVERWORLD_CAVES = key("overworld_caves");
    public static final ResourceLocation OVERWORLD_EFFECTS = new ResourceLocation("overworld");
    public static final ResourceLocation NETHER_EFFECTS = new ResourceLocation("the_nether");
    public static final ResourceLocation END_EFFECTS = new ResourceLocation("the_end");

    private static ResourceKey<DimensionType> key(String id) { return ResourceKey.create(Registries.DIMENSION_TYPE, new ResourceLocation(id)); }
}

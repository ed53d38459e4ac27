// Stand-in for Minecraft's point-of-interest tags: the tag keys the mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;

public final class PoiTypeTags {
    public static final TagKey<PoiType> ACQUIRABLE_JOB_SITE = create("acquirable_job_site");

    private PoiTypeTags() {}

    private static TagKey<PoiType> create(String id) { return TagKey.create(Registries.POINT_OF_INTEREST_TYPE, new ResourceLocation(id)); }
}

/*
 * Holds the settings for one beaver dam: the template id, whether it runs along the Z axis, and a
 * height offset. The codec reads "location" as required, with "is_z_axis" defaulting to true and
 * "Y_offset" defaulting to 0. For example, JSON with only a location decodes to Z-axis orientation
 * and no height offset.
 */
package com.quadanix.multiverse.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class BeaverDamFeatureConfiguration implements FeatureConfiguration {
    /**
     * Field names are case-sensitive, so the offset key must be written "Y_offset" with a capital
     * Y, or the default 0 is used.
     */
    public static final Codec<BeaverDamFeatureConfiguration> CODEC = RecordCodecBuilder.create((instance) ->
    {
        return instance.group(
            ResourceLocation.CODEC.fieldOf("location").forGetter((configuration) ->
            {
                return configuration.id;
            }),
            Codec.BOOL.optionalFieldOf("is_z_axis", true).forGetter((configuration) ->
            {
                return configuration.isZAxis;
            }),
            Codec.INT.optionalFieldOf("Y_offset", 0).forGetter((configuration) ->
            {
                return configuration.yOffset;
            })
        ).apply(instance, BeaverDamFeatureConfiguration::new);
    });

    /**
     * Passed to the template helper as the id of the dam template to load.
     */
    public final ResourceLocation id;

    /**
     * BeaverDamFeature reads this to choose rotation and adds yOffset to sea level minus five to
     * set the dam's height.
     */
    public boolean isZAxis;
    public int yOffset;

    public BeaverDamFeatureConfiguration(ResourceLocation id, boolean isZAxis, int yOffset)
    {
        this.id = id;
        this.isZAxis = isZAxis;
        this.yOffset = yOffset;
    }
}

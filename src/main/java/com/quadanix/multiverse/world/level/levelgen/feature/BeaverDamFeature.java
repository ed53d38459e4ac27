/*
 * Places a beaver dam from a structure template at a height fixed by sea level, not by the feature
 * origin. The height, the optional quarter turn and the template id all come from the feature's
 * configuration. Placement goes through the shared template helper in the parent class, which also
 * runs the processors this class returns. The leg processor and the random dirt processor
 * therefore act on every dam placed.
 */
package com.quadanix.multiverse.world.level.levelgen.feature;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.level.levelgen.feature.configurations.BeaverDamFeatureConfiguration;
import com.quadanix.multiverse.world.level.levelgen.feature.processor.ITemplateFeatureProcessor;
import com.quadanix.multiverse.world.level.levelgen.feature.processor.MultiverseFeatureProcessors;
import com.google.common.collect.Lists;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class BeaverDamFeature extends AbstractTemplateFeature<BeaverDamFeatureConfiguration> {
    /**
     * One static list is shared by every instance; the leg processor comes before the dirt
     * processor in it.
     */
    private static final List<ITemplateFeatureProcessor> PROCESSORS = Lists.newArrayList(MultiverseFeatureProcessors.LEG_PROCESSOR, MultiverseFeatureProcessors.OPTIONAL_BLOCK_PROCESSOR);

    public BeaverDamFeature(Codec<BeaverDamFeatureConfiguration> configuration) {
        super(configuration);
    }

    @Override
    protected List<ITemplateFeatureProcessor> useProcessors() {
        return PROCESSORS;
    }

    @Override
    public boolean place(FeaturePlaceContext<BeaverDamFeatureConfiguration> context) {
        // mutable() gives a separate position, so the setY below does not alter context.origin(),
        // which the log line still reads.
        BlockPos.MutableBlockPos startPos = context.origin().mutable();
        // Y is five below sea level, moved by the config's yOffset, so the origin's own height is
        // ignored.
        startPos.setY(context.level().getSeaLevel() - 5 + context.config().yOffset);
        StructurePlaceSettings placementSettings = new StructurePlaceSettings();
        // A true is_z_axis keeps the template's saved orientation, and false turns it a quarter
        // turn counterclockwise.
        if(!context.config().isZAxis) {
            placementSettings.setRotation(Rotation.COUNTERCLOCKWISE_90);
        }

        StructureTemplate template = createTemplateWithPlacement(context.config().id, context.level(), context.random(), startPos, placementSettings);

        // This logs the unadjusted origin, so the Y shown differs from the height the dam is
        // placed at.
        IntoTheMultiverse.LOGGER.info("Dam at {} {} {} - {}, {}", context.origin().getX(), context.origin().getY(), context.origin().getZ(), context.config().id, context.config().isZAxis);
        // Success means only that a template came back, which is why a null template makes the
        // feature report nothing placed.
        return template != null;
    }
}

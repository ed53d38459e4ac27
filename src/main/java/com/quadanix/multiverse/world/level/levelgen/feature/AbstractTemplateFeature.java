package com.quadanix.multiverse.world.level.levelgen.feature;

import com.quadanix.multiverse.world.level.levelgen.feature.processor.ITemplateFeatureProcessor;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import org.jetbrains.annotations.Nullable;

/**
 * A feature that places a structure template and then runs its processors over it.
 */
public abstract class AbstractTemplateFeature<C extends FeatureConfiguration> extends Feature<C> {
    public AbstractTemplateFeature(Codec<C> codec) {
        super(codec);
    }

    /**
     * Run in list order, once for each placement.
     */
    protected abstract List<ITemplateFeatureProcessor> useProcessors();

    /**
     * Places the template id with its corner at pos, then runs the processors with that corner
     * and the template's centre. Returns the template, or null if there is no such template.
     */
    @Nullable
    public StructureTemplate createTemplateWithPlacement(ResourceLocation id, WorldGenLevel level, RandomSource random, BlockPos pos, StructurePlaceSettings settings) {
        // Templates come from the server's structure manager, so this needs a level with a server
        // behind it.
        Optional<StructureTemplate> found = level.getLevel().getServer().getStructureManager().get(id);
        if (found.isEmpty()) return null;
        StructureTemplate template = found.get();
        // The copy keeps a mutable pos from the caller from moving the corner the processors get.
        BlockPos corner = pos.immutable();
        // pos is both position and pivot, so a rotation in settings turns the template about its
        // corner.
        template.placeInWorld(level, corner, corner, settings, random, Block.UPDATE_CLIENTS);
        Vec3i size = template.getSize();
        // The centre is half of each size by integer division, then turned by settings; size 5x7x4
        // gives (2,3,2) before turning.
        BlockPos center = corner.offset(StructureTemplate.calculateRelativePosition(settings, new BlockPos(size.getX() / 2, size.getY() / 2, size.getZ() / 2)));
        for (ITemplateFeatureProcessor processor : this.useProcessors()) {
            processor.processTemplate(template, level, random, corner, center, settings);
        }
        return template;
    }
}

/*
 * Places a saved structure template at the feature origin with a random rotation. It looks the
 * template up by the configured id through the server's structure template manager. When no
 * template has that id, nothing is placed and the feature reports failure.
 */
package com.quadanix.multiverse.world.level.levelgen.feature;

import com.quadanix.multiverse.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;
import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class StructureFeature extends Feature<StructureFeatureConfiguration>{
    public StructureFeature(Codec<StructureFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<StructureFeatureConfiguration> featurePlaceContext) {
        // Reaches the server through the underlying ServerLevel because the template manager lives
        // on the server, not on the world-gen level view.
        StructureTemplateManager structureTemplateManager = featurePlaceContext.level().getLevel().getServer().getStructureManager();
        // An unknown id yields an empty Optional, which the orElse(false) below turns into a
        // failed placement instead of an exception.
        Optional<StructureTemplate> template = structureTemplateManager.get(featurePlaceContext.config().structure());
        // Rotation is drawn from the feature's random source, so it follows the world seed; flags
        // 0 passes no block-update flags, and the result is placeInWorld's own success value.
        return template.map(structureTemplate -> structureTemplate.placeInWorld(featurePlaceContext.level(), featurePlaceContext.origin(),
                featurePlaceContext.origin().offset(structureTemplate.getSize()),
                new StructurePlaceSettings().setRotation(Rotation.getRandom(featurePlaceContext.random())),
                featurePlaceContext.random(),
                0)).orElse(false);
    }
}

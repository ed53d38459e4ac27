/*
 * Defines a small creature with 3 health whose spawn check accepts a position only if the fluid
 * there is lava.
 */
package com.quadanix.multiverse.world.entity.blazing;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * A small ambient fish that lives in lava.
 */
public class Sparkfish extends PathfinderMob {
    public Sparkfish(EntityType<? extends Sparkfish> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Only health is added, set to 3; every other attribute keeps the mob defaults.
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 3.0D);
    }

    /**
     * Sparkfish spawn only inside lava.
     */
    public static boolean checkSparkfishSpawnRules(EntityType<Sparkfish> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Checks the fluid at the spawn position rather than the block, so both source and flowing
        // lava pass. Difficulty, light and spawn type play no part in the result.
        return level.getFluidState(pos).is(FluidTags.LAVA);
    }
}

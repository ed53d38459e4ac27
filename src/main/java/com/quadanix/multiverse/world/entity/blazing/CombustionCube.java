package com.quadanix.multiverse.world.entity.blazing;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * A magma-cube-like slime of the Blazing dimension; its size and squish drive the renderer's
 * scale.
 */
public class CombustionCube extends Slime {
    public CombustionCube(EntityType<? extends CombustionCube> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the monster attribute set and sets only movement speed. Everything else keeps
     * the monster defaults.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.2D);
    }

    /**
     * Like the magma cube, it may spawn anywhere unless the difficulty is peaceful.
     */
    public static boolean checkCombustionCubeSpawnRules(EntityType<CombustionCube> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Position, light, spawn type and randomness are ignored, so any spawn attempt passes
        // unless the difficulty is peaceful.
        return level.getDifficulty() != Difficulty.PEACEFUL;
    }
}

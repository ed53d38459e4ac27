/*
 * Forces surface water-animal spawn checks to pass in the Pandemonium dimension, returning true
 * before the vanilla rules are evaluated.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WaterAnimal.class)
public class WaterAnimalMixin {

    @Inject(at = @At("HEAD"), method = "checkSurfaceWaterAnimalSpawnRules", cancellable = true)
    private static void spawnSquidInPandemonium(EntityType<? extends WaterAnimal> entityType, LevelAccessor levelAccessor, MobSpawnType spawnType, BlockPos pos, RandomSource randomSource, CallbackInfoReturnable<Boolean> cir) {
        // During world generation the accessor is a WorldGenRegion rather than a Level, so its
        // owning level is fetched to read the dimension; any other accessor type would fail this
        // cast.
        Level dimensionLevel = levelAccessor instanceof Level level ? level : ((WorldGenRegion)levelAccessor).getLevel();
        if (dimensionLevel.dimension() == MultiverseDimensions.PANDEMONIUM) {
            // Other dimensions fall through to the vanilla spawn rules unchanged.
            cir.setReturnValue(true);
        }
    }
}

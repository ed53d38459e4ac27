/*
 * Lets glow squids pass their spawn check anywhere in the Pandemonium: the rule answers true
 * before vanilla's checks run, whatever the position, spawn type or random roll.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GlowSquid.class)
public class GlowSquidMixin {

    @Inject(at = @At("HEAD"), method = "checkGlowSquidSpawnRules", cancellable = true)
    private static void spawnGlowSquidInPandemonium(EntityType<? extends LivingEntity> entity, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random, CallbackInfoReturnable<Boolean> cir) {
        // The accessor may be a world-generation region, so the dimension is read from its server
        // level.
        if (level.getLevel().dimension() == MultiverseDimensions.PANDEMONIUM) cir.setReturnValue(true);
    }

}

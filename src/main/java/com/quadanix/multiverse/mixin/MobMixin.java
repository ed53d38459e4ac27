/*
 * In Pandemonium, decides a mob's spawn-obstruction check by a single test; elsewhere the normal
 * check runs.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobMixin extends LivingEntity {

    protected MobMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(at = @At("HEAD"), method = "checkSpawnObstruction", cancellable = true)
    private void mobSpawnInFunkyPlace(LevelReader levelReader, CallbackInfoReturnable<Boolean> cir) {
        // Only levelReader.isUnobstructed decides the result, so any other condition in the normal
        // check is skipped in this dimension, where the level reports water at every position.
        if (this.level().dimension() == MultiverseDimensions.PANDEMONIUM) cir.setReturnValue(levelReader.isUnobstructed(this));
    }

}

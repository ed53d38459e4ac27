/*
 * Makes the Pandemonium waterless for most entities: for anything that is neither a water animal
 * nor a player, water is wiped from the fluid-height map and the eye-fluid set, while those two
 * kinds are reported as in water there. It also shows fire-glaze slide particles on entity event
 * 109.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.block.FireGlazeBlock;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import it.unimi.dsi.fastutil.objects.Object2DoubleMap;

import java.util.Set;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {

    @Shadow protected Object2DoubleMap<TagKey<Fluid>> fluidHeight;

    @Shadow @Final private Set<TagKey<Fluid>> fluidOnEyes;

    @Shadow private Level level;

    /**
     * Casting through Object lets this mixin test the real entity's type with instanceof.
     */
    @Unique private final Entity entity = (Entity) (Object) this;

    @Inject(at = @At("HEAD"), method = "updateFluidOnEyes")
    private void noWaterInPandemonium(CallbackInfo ci) {
        if (level.dimension() == MultiverseDimensions.PANDEMONIUM && !(entity instanceof WaterAnimal || entity instanceof Player)) {
            // replace only changes an existing water entry, so an entity with no water height gets
            // none added.
            fluidHeight.replace(FluidTags.WATER, 0D);
            fluidOnEyes.remove(FluidTags.WATER);
        }
    }

    @Inject(at = @At("RETURN"), method = "updateFluidOnEyes")
    private void noMoreWaterInPandemonium(CallbackInfo ci) {
        // Clearing again after updateFluidOnEyes drops any water tag the method put back into the
        // eye set.
        if (level.dimension() == MultiverseDimensions.PANDEMONIUM && !(entity instanceof WaterAnimal || entity instanceof Player)) {
            fluidHeight.replace(FluidTags.WATER, 0D);
            fluidOnEyes.remove(FluidTags.WATER);
        }
    }

    @Inject(at = @At("RETURN"), method = "isInWater", cancellable = true)
    private void inWaterInPandemonium(CallbackInfoReturnable<Boolean> cir) {
        // Overrides vanilla's answer after it is computed, so water animals and players count as
        // in water anywhere in the Pandemonium, even in open air.
        if (level.dimension() == MultiverseDimensions.PANDEMONIUM && (entity instanceof WaterAnimal || entity instanceof Player)) cir.setReturnValue(true);
    }

    @Inject(at = @At("RETURN"), method = "handleEntityEvent")
    private void fireGlazeSlideParticles(byte eventId, CallbackInfo ci) {
        if (eventId == 109) FireGlazeBlock.showSlideParticles((Entity) (Object) this);
    }

}

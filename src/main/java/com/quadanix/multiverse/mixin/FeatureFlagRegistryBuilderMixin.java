/*
 * Adds one extra feature flag, made from IntoTheMultiverse.id with experimental, to each registry
 * a FeatureFlagRegistry.Builder builds.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.flag.FeatureFlagRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FeatureFlagRegistry.Builder.class)
public abstract class FeatureFlagRegistryBuilderMixin {

    @Shadow
    public abstract FeatureFlag create(ResourceLocation name);

    @Inject(at = @At("HEAD"), method = "build")
    private void addMultiverseFlags(CallbackInfoReturnable<FeatureFlagRegistry> cir) {
        // Running at the head of build puts the flag in through the builder's own create,
        // alongside the flags added earlier.
        create(IntoTheMultiverse.id("experimental"));
    }

}

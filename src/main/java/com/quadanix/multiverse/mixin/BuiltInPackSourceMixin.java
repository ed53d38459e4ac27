/*
 * Adds the mod's bundled experimental pack to what listBundledPacks hands its consumer, after the
 * built-in packs, and only when the shadowed pack type equals class_3264.field_14190.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import java.nio.file.Path;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2561;
import net.minecraft.class_3259;
import net.minecraft.class_3264;
import net.minecraft.class_3288;
import net.minecraft.class_5352;
import net.minecraft.class_7678;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7678.class)
public class BuiltInPackSourceMixin {
    @Shadow
    @Final
    private class_3264 field_40041;

    @Inject(at = @At("RETURN"), method = "listBundledPacks")
    private void loadMultiversePacks(Consumer<class_3288> consumer, CallbackInfo ci) {
        if (this.field_40041 == class_3264.field_14190) {
            // Both get() calls throw NoSuchElementException if the multiverse mod container or its
            // data/multiverse/datapacks/experimental path is missing.
            class_3259 source = new class_3259("experimental", (Path) ((ModContainer)FabricLoader.getInstance().getModContainer("multiverse").get()).findPath("data/multiverse/datapacks/experimental").get(), false);
            // The supplier ignores its string argument and returns the same source object every
            // time; the profile id is built from IntoTheMultiverse.id("experimental").
            class_3288 profile = class_3288.method_45275(IntoTheMultiverse.id("experimental").toString(), class_2561.method_43470("multiverse:experimental"), false, (string) -> source, class_3264.field_14190, class_3288.class_3289.field_14280, class_5352.field_40048);
            consumer.accept(profile);
        }
    }
}

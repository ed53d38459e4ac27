/*
 * Makes the data-fixer choice-type lookup return null for entity tree ids in the multiverse
 * namespace, before vanilla's lookup runs.
 */
package com.quadanix.multiverse.mixin;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.types.Type;

import net.minecraft.Util;
import net.minecraft.util.datafix.fixes.References;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Util.class)
public class UtilMixin {
    // Modded entity types have no data fixer type, so skip the lookup for them
    @Inject(at = @At("HEAD"), method = "fetchChoiceType", cancellable = true)
    private static void allowModdedBoys(DSL.TypeReference typeReference, String id, CallbackInfoReturnable<Type<?>> cir) {
        // Only the ENTITY_TREE reference with a "multiverse:" id prefix is intercepted; every
        // other reference type and id falls through to vanilla.
        if (typeReference.equals(References.ENTITY_TREE) && id.startsWith("multiverse:")) {
            cir.setReturnValue(null);
        }
    }
}

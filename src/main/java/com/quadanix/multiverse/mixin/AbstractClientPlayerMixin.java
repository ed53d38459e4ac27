package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.item.CapeItem;
import com.mojang.authlib.GameProfile;

import dev.emi.trinkets.api.TrinketsApi;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes the cloak texture come from an equipped CapeItem trinket instead of the default.
 */
@Mixin(class_742.class)
public abstract class AbstractClientPlayerMixin extends class_1657 {

    /**
     * Exists only to satisfy the superclass constructor. Mixin never runs this constructor.
     */
    public AbstractClientPlayerMixin(class_1937 level, class_2338 blockPos, float f, GameProfile gameProfile) {
        super(level, blockPos, f, gameProfile);
    }

    /**
     * Runs at RETURN, so the vanilla value is computed first and only overwritten when a cape is
     * equipped. Otherwise it is returned as is.
     */
    @Inject(at = @At("RETURN"), method = "getCloakTextureLocation", cancellable = true)
    private void customCapes(CallbackInfoReturnable<class_2960> cir) {
        if (TrinketsApi.getTrinketComponent(this).get().isEquipped(itemStack -> itemStack.method_7909() instanceof CapeItem)) {
            // With several capes equipped, the first match (index 0) wins. The component Optional
            // is opened with get(), so the player must have a trinket component.
            class_1799 stack = TrinketsApi.getTrinketComponent(this).get().getEquipped(itemStack -> itemStack.method_7909() instanceof CapeItem).get(0).method_15441();
            cir.setReturnValue(((CapeItem) stack.method_7909()).getCapeTexture());
        }
    }
}

/*
 * Silences the trade sound of a merchant menu whose trader is a log lurker by cancelling the sound
 * method before it runs; other traders play it as usual.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.entity.tangled.loglurker.LogLurker;

import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.Merchant;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MerchantMenu.class)
public class MerchantMenuMixin {

    @Shadow @Final private Merchant trader;

    @Inject(at = @At("HEAD"), method = "playTradeSound", cancellable = true)
    private void noVillagerSoundFromLogLurker(CallbackInfo ci) {
        if (this.trader instanceof LogLurker) ci.cancel();
    }

}

/*
 * Makes piglins treat a player as wearing gold when a gilded cape sits in any of the player's
 * Curios slots. Otherwise the vanilla armor check runs unchanged, and non-player entities are
 * never affected.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.item.MultiverseItems;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.CuriosApi;

@Mixin(PiglinAi.class)
public abstract class PiglinAiMixin {
    /**
     * Only ever forces true at HEAD; any other outcome is left for the original method to decide.
     */
    @Inject(at = @At("HEAD"), method = "isWearingGold", cancellable = true)
    private static void gildedCapeIsGold(LivingEntity livingEntity, CallbackInfoReturnable<Boolean> cir) {
        if (livingEntity instanceof Player player && CuriosApi.getCuriosInventory(player).get().findFirstCurio(MultiverseItems.GILDED_CAPE.get()).isPresent()) {
            cir.setReturnValue(true);
        }
    }
}

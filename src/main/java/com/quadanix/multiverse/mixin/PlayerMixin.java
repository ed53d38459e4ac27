/*
 * Adds two cape behaviours to players, both driven by what the Curios inventory holds. Any
 * equipped CapeItem makes the cape model part report as shown. A mossy cape softens fall damage by
 * passing a shortened fall to LivingEntity's handling instead of Player's.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.item.CapeItem;
import com.quadanix.multiverse.world.item.MultiverseItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

import top.theillusivec4.curios.api.CuriosApi;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity {

    @Shadow public abstract void awardStat(ResourceLocation resourceLocation, int amount);

    protected PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow
    @Final
    private Abilities abilities;

    /**
     * Runs at RETURN, so the player's own skin setting decides unless a cape curio is equipped, in
     * which case the result becomes true.
     */
    @Inject(at = @At("RETURN"), method = "isModelPartShown", cancellable = true)
    private void showCapes(PlayerModelPart playerModelPart, CallbackInfoReturnable<Boolean> cir) {
        if (playerModelPart == PlayerModelPart.CAPE && CuriosApi.getCuriosInventory(this).get().findFirstCurio(itemStack -> itemStack.getItem() instanceof CapeItem).isPresent()) {
            cir.setReturnValue(true);
        }
    }

    @Inject(at = @At("HEAD"), method = "causeFallDamage", locals = LocalCapture.CAPTURE_FAILHARD, cancellable = true)
    private void lessFallDamageFromMossyCape(float fallDistance, float fallDamageModifier, DamageSource damageSource, CallbackInfoReturnable<Boolean> cir) {
        if (CuriosApi.getCuriosInventory(this).get().findFirstCurio(MultiverseItems.MOSSY_CAPE.get()).isPresent() && damageSource.is(DamageTypeTags.IS_FALL)) {
            // With the mossy cape, players allowed to fly take no fall damage at all, and
            // returning false cancels the rest of the method.
            if (this.abilities.mayfly) {
                cir.setReturnValue(false);
            } else {
                // The fall statistic is kept in centimetres, so a 9-block fall awards 900.
                if (fallDistance >= 2) {
                    this.awardStat(Stats.FALL_ONE_CM, (int)org.joml.Math.round(fallDistance * 100.0));
                }

                // Calls LivingEntity's version directly with two thirds of the distance, so a
                // 9-block fall is handled as 6 blocks. Player's own body is skipped because
                // setting the return value cancels it.
                cir.setReturnValue(super.causeFallDamage(fallDistance * (2.0f/3.0f), fallDamageModifier, damageSource));
            }
        }
    }
}

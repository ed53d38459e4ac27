/*
 * Hooks living-entity methods for several features: a player linked to a forgotten idol is saved
 * from death through the idol, entities breathe underwater in Pandemonium, burning touch counts as
 * fire resistance, a blazing cape cuts fire damage for players, and entity event 110 shows fire
 * glaze particles. The idol link is a per-player component holding a position and a dimension,
 * which the death check reads and then clears.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.effect.MultiverseMobEffects;
import com.quadanix.multiverse.world.entity.component.ForgottenIdolComponent;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.FireGlazeBlock;
import com.quadanix.multiverse.world.level.block.ForgottenIdolBlock;
import com.quadanix.multiverse.world.level.block.entity.ForgottenIdolBlockEntity;
import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import java.util.Optional;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.CuriosApi;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity {

    /**
     * Shadows of the target's methods so the injected code can call them on this entity.
     */
    @Shadow public abstract void setHealth(float f);

    @Shadow public abstract boolean removeAllEffects();

    @Shadow public abstract boolean addEffect(MobEffectInstance mobEffectInstance);

    @Shadow public abstract boolean hasEffect(MobEffect mobEffect);

    public LivingEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Runs before the death-protection check; when the player has an idol link, the result is set
     * here, so the method's own body is skipped: true revives the player, false lets death
     * proceed.
     */
    @Inject(at = @At("HEAD"), method = "checkTotemDeathProtection", cancellable = true)
    private void statueFunction(DamageSource damageSource, CallbackInfoReturnable<Boolean> cir) {
        if((Object) this instanceof Player player) {
            ForgottenIdolComponent statueComponent = ForgottenIdolComponent.get(player);
            if (statueComponent.idolPos != null && statueComponent.idolDimension != null) {
                if (player instanceof ServerPlayer serverPlayer) {
                    BlockPos pos = statueComponent.idolPos;
                    // The lookup empties out if the idol's level or a block entity of the idol
                    // type at the position is missing.
                    Optional<ForgottenIdolBlockEntity> forgottenIdol = Optional.ofNullable(serverPlayer.server.getLevel(statueComponent.idolDimension)).flatMap(level -> level.getBlockEntity(pos, MultiverseBlockEntityTypes.FORGOTTEN_IDOL.get()));
                    // Only a totem of undying held by the idol counts; the stat and advancement
                    // trigger get a fresh one-item stack because the idol's stack is cleared
                    // below.
                    if (forgottenIdol.isPresent() && forgottenIdol.get().getItemInHand().is(Items.TOTEM_OF_UNDYING)) {
                        serverPlayer.awardStat(Stats.ITEM_USED.get(Items.TOTEM_OF_UNDYING));
                        CriteriaTriggers.USED_TOTEM.trigger(serverPlayer, new ItemStack(Items.TOTEM_OF_UNDYING));
                        // Adds 0.5 on X and Z only, so the player lands at the centre of the
                        // idol's block at its base, keeping their facing.
                        serverPlayer.teleportTo(serverPlayer.server.getLevel(statueComponent.idolDimension), pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, serverPlayer.getYRot(), serverPlayer.getXRot());
                        // Empties the idol's hand, pushes the change to clients, then sets
                        // HAS_ITEM to false so the block state matches.
                        serverPlayer.server.getLevel(statueComponent.idolDimension).getBlockEntity(pos, MultiverseBlockEntityTypes.FORGOTTEN_IDOL.get()).ifPresent((statue) -> { statue.setItemInHand(ItemStack.EMPTY); });
                        serverPlayer.server.getLevel(statueComponent.idolDimension).sendBlockUpdated(pos, serverPlayer.server.getLevel(statueComponent.idolDimension).getBlockState(pos), serverPlayer.server.getLevel(statueComponent.idolDimension).getBlockState(pos), Block.UPDATE_CLIENTS);
                        serverPlayer.server.getLevel(statueComponent.idolDimension).setBlockAndUpdate(pos, serverPlayer.server.getLevel(statueComponent.idolDimension).getBlockState(pos).setValue(ForgottenIdolBlock.HAS_ITEM, false));
                    } else {
                        // No usable totem: the link is dropped and synced, and the false result
                        // cancels the call, which also skips the revive block below.
                        statueComponent.idolPos = null;
                        statueComponent.idolDimension = null;
                        ForgottenIdolComponent.get(player).sync(player);
                        cir.setReturnValue(false);
                    }
                }
                // Reached after a totem was spent, or straight away for a player that is not a
                // ServerPlayer.
                if(!cir.isCancelled()) {
                    statueComponent.idolPos = null;
                    statueComponent.idolDimension = null;
                    ForgottenIdolComponent.get(player).sync(player);
                    // Leaves one health plus regeneration level 2 for 900 ticks, absorption level
                    // 2 for 100 ticks and fire resistance for 800 ticks, as amplifiers count from
                    // zero.
                    this.setHealth(1.0F);
                    this.removeAllEffects();
                    this.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 900, 1));
                    this.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 100, 1));
                    this.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 800, 0));
                    this.resetFallDistance();
                    this.level().broadcastEntityEvent(this, (byte) 35);
                    cir.setReturnValue(true);
                }
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "canBreatheUnderwater", cancellable = true)
    private void breathInPandemonium(CallbackInfoReturnable<Boolean> cir) {
        if(this.level().dimension() == MultiverseDimensions.PANDEMONIUM) cir.setReturnValue(true);
    }


    @Inject(at = @At("HEAD"), method = "hasEffect", cancellable = true)
    private void fireResPlus(MobEffect mobEffect, CallbackInfoReturnable<Boolean> cir) {
        // The nested hasEffect call goes through this same hook, but with burning touch as its
        // effect, so the first test fails and it does not recurse again.
        if (mobEffect == MobEffects.FIRE_RESISTANCE && this.hasEffect(MultiverseMobEffects.BURNING_TOUCH.get())) {
            cir.setReturnValue(true);
        }
    }

    /**
     * For a player with the blazing cape in a curio slot taking fire-tagged damage, keeps two
     * thirds of the damage after magic absorption: 9 becomes 6.
     */
    @Inject(at = @At("RETURN"), method = "getDamageAfterMagicAbsorb", cancellable = true)
    private void blazingCapeWork(DamageSource damageSource, float f, CallbackInfoReturnable<Float> cir) {
        if((Object) this instanceof Player player) {
            if (CuriosApi.getCuriosInventory(player).get().findFirstCurio(MultiverseItems.BLAZING_CAPE.get()).isPresent() && damageSource.is(DamageTypeTags.IS_FIRE)) {
                cir.setReturnValue(cir.getReturnValue() * 0.6666667F);
            }
        }
    }

    @Inject(at = @At("RETURN"), method = "handleEntityEvent")
    private void fireGlazeJumpParticles(byte eventId, CallbackInfo ci) {
        if (eventId == 110) {
            FireGlazeBlock.showJumpParticles(this);
        }
    }
}

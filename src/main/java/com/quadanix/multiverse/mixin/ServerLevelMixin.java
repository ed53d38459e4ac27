/*
 * Adds two server-side rules to every world level, each run at the head of a vanilla method and
 * cancelling it. In the Illager dimension, addEntity refuses zombies and zombie subclasses, except
 * zombified piglins and drowned, so vanilla never tracks them. Movement game events caused by a
 * player with the echo cape in a Curios slot are dropped before any listener hears them.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.CuriosApi;

@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin extends Level implements WorldGenLevel {

    /**
     * Exists only to satisfy the Level superclass; Mixin merges this class's members into
     * ServerLevel and never runs this constructor.
     */
    protected ServerLevelMixin(WritableLevelData writableLevelData, ResourceKey<Level> resourceKey, RegistryAccess registryAccess, Holder<DimensionType> holderRef, Supplier<ProfilerFiller> profiler, boolean isClientSide, boolean isDebug, long seed, int maxChainedNeighborUpdates) {
        super(writableLevelData, resourceKey, registryAccess, holderRef, profiler, isClientSide, isDebug, seed, maxChainedNeighborUpdates);
    }

    @Inject(at = @At("HEAD"), method = "addEntity", cancellable = true)
    private void customMobSpawning(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        // A false return tells the caller the entity was not added; zombie subclasses such as
        // husks and zombie villagers are refused too, because only the two listed subtypes are
        // exempt.
        if (dimension() == MultiverseDimensions.ILLAGER && entity instanceof Zombie && !(entity instanceof ZombifiedPiglin) && !(entity instanceof Drowned)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "gameEvent", cancellable = true)
    private void echoCapeWork(GameEvent gameEvent, Vec3 vec3, GameEvent.Context context, CallbackInfo ci) {
        // Only events whose source entity is a player are filtered; events with no source, or a
        // non-player source, pass through untouched.
        if (context.sourceEntity() instanceof Player player) {
            // The cape counts only when it is equipped in a Curios slot, not when it is held or
            // carried in the normal inventory.
            if (CuriosApi.getCuriosInventory(player).get().findFirstCurio(MultiverseItems.ECHO_CAPE.get()).isPresent()) {
                // Only step, swim, elytra glide and hit-ground events are cancelled, so other
                // player events, such as block interactions, still reach listeners like sculk
                // sensors.
                if (gameEvent == GameEvent.STEP || gameEvent == GameEvent.SWIM || gameEvent == GameEvent.ELYTRA_GLIDE || gameEvent == GameEvent.HIT_GROUND) {
                    ci.cancel();
                }
            }
        }
    }
}

/*
 * Takes over spawn finalization for BadVillager patrol mobs. It may promote the mob to patrol
 * leader, gives leaders a banner helmet and marks patrol spawns as patrolling. It then finishes
 * through Monster's finalizeSpawn instead of PatrollingMonster's. Mobs of any other class run the
 * unchanged vanilla method.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.illager.BadVillager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.PatrollingMonster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PatrollingMonster.class)
public abstract class PatrollingMonsterMixin extends Monster {

    @Shadow public abstract boolean isPatrolLeader();

    @Shadow public abstract boolean canBeLeader();

    private PatrollingMonsterMixin(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow
    private boolean patrolLeader;

    @Shadow
    private boolean patrolling;

    @Inject(at = @At("HEAD"), method = "finalizeSpawn", cancellable = true)
    private void addVillagerBanner(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag compoundTag, CallbackInfoReturnable<SpawnGroupData> cir) {
        if ((Object)this instanceof BadVillager) {
            // Spawns from patrols, events and structures never roll for leadership here. Other
            // spawns become leader with a 6% chance, and only if canBeLeader allows it.
            if (spawnType != MobSpawnType.PATROL && spawnType != MobSpawnType.EVENT && spawnType != MobSpawnType.STRUCTURE && level.getRandom().nextFloat() < 0.06F && this.canBeLeader()) {
                this.patrolLeader = true;
            }
            if (this.isPatrolLeader()) {
                this.setItemSlot(EquipmentSlot.HEAD, IntoTheMultiverse.getVillagerBannerInstance());
                // A drop chance above 1.0 makes the banner drop whenever the mob dies.
                this.setDropChance(EquipmentSlot.HEAD, 2.0F);
            }
            if (spawnType == MobSpawnType.PATROL) {
                this.patrolling = true;
            }
            // super here resolves to Monster.finalizeSpawn, and setting the return value cancels
            // the target method. PatrollingMonster's own leader and banner handling is therefore
            // skipped for these mobs.
            cir.setReturnValue(super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData, compoundTag));
        }
    }
}

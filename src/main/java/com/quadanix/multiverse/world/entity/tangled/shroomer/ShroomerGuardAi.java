/*
 * Builds and drives the brain of a shroomer guard. makeBrain registers the core, idle, fight and
 * avoid activities. updateActivity picks the running activity from the memories present and
 * mirrors ATTACK_TARGET into the aggressive flag. Target choice prefers the ANGRY_AT entity, then
 * the nearest hostile within 8 blocks, then, under universal anger, the nearest visible attackable
 * player. Damage handling writes those memories: a hurt baby gets AVOID_TARGET and flees, while an
 * adult may get ANGRY_AT, which idle StartAttacking turns into ATTACK_TARGET and so into the fight
 * activity.
 */
package com.quadanix.multiverse.world.entity.tangled.shroomer;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.behavior.DoNothing;
import net.minecraft.world.entity.ai.behavior.InteractWith;
import net.minecraft.world.entity.ai.behavior.InteractWithDoor;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.ai.behavior.MeleeAttack;
import net.minecraft.world.entity.ai.behavior.MoveToTargetSink;
import net.minecraft.world.entity.ai.behavior.RandomStroll;
import net.minecraft.world.entity.ai.behavior.RunOne;
import net.minecraft.world.entity.ai.behavior.SetEntityLookTarget;
import net.minecraft.world.entity.ai.behavior.SetLookAndInteract;
import net.minecraft.world.entity.ai.behavior.SetWalkTargetAwayFrom;
import net.minecraft.world.entity.ai.behavior.SetWalkTargetFromAttackTargetIfTargetOutOfReach;
import net.minecraft.world.entity.ai.behavior.StartAttacking;
import net.minecraft.world.entity.ai.behavior.StopAttackingIfTargetInvalid;
import net.minecraft.world.entity.ai.behavior.StopBeingAngryIfTargetDead;
import net.minecraft.world.entity.ai.behavior.StrollAroundPoi;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShroomerGuardAi {
   
    /**
     * Registers every activity, makes CORE the set that always runs and IDLE the default, then
     * switches to IDLE at once so the brain has an activity before the first updateActivity call.
     * Returns the same brain it was given.
     */
    protected static Brain<?> makeBrain(ShroomerGuard shroomerGuard, Brain<ShroomerGuard> brain) {
        initCoreActivity(brain);
        initIdleActivity(brain);
        initFightActivity(shroomerGuard, brain);
        // A guard holding AVOID_TARGET (a hurt baby) walks 12 blocks away from it until the memory expires.
        brain.addActivityAndRemoveMemoryWhenStopped(Activity.AVOID, 10, ImmutableList.of(SetWalkTargetAwayFrom.entity(MemoryModuleType.AVOID_TARGET, 1.0F, 12, true)), MemoryModuleType.AVOID_TARGET);
        brain.setCoreActivities(ImmutableSet.of(Activity.CORE));
        brain.setDefaultActivity(Activity.IDLE);
        brain.useDefaultActivity();
        return brain;
    }

    private static void initCoreActivity(Brain<ShroomerGuard> brain) {
        // Priority 0. The two sinks carry out the LOOK_TARGET and WALK_TARGET memories that other
        // behaviors set, and anger is dropped once the target dies.
        brain.addActivity(Activity.CORE, 0, ImmutableList.of(new LookAtTargetSink(45, 90), new MoveToTargetSink(), InteractWithDoor.create(), StopBeingAngryIfTargetDead.create()));
    }

    private static void initIdleActivity(Brain<ShroomerGuard> brain) {
        // StartAttacking runs only for adults and stores the result of
        // findNearestValidAttackTarget as ATTACK_TARGET, which lets FIGHT win the next
        // updateActivity.
        brain.addActivity(Activity.IDLE, 10, ImmutableList.of(SetEntityLookTarget.create((living) -> {
            return living instanceof Shroomer || living instanceof Player;
        }, 14.0F), StartAttacking.create(ShroomerGuard::isAdult, ShroomerGuardAi::findNearestValidAttackTarget), createIdleLookBehaviors(), createIdleMovementBehaviors(), SetLookAndInteract.create(EntityType.PLAYER, 4)));
    }

    private static void initFightActivity(ShroomerGuard shroomerGuard, Brain<ShroomerGuard> brain) {
        // Registered with ATTACK_TARGET as a required memory that is erased when the activity
        // stops. The guard stops attacking as soon as its target is no longer the top pick of the
        // target search, so a nearer hostile or a new anger target takes over. It chases while out
        // of reach and strikes with a 20-tick cooldown.
        brain.addActivityAndRemoveMemoryWhenStopped(Activity.FIGHT, 10, ImmutableList.of(StopAttackingIfTargetInvalid.create((target) -> {
            return !isNearestValidAttackTarget(shroomerGuard, target);
        }), SetWalkTargetFromAttackTargetIfTargetOutOfReach.create(1.0F), MeleeAttack.create(20)), MemoryModuleType.ATTACK_TARGET);
    }

    private static RunOne<ShroomerGuard> createIdleLookBehaviors() {
        // RunOne picks one weighted option per run. All five weigh 1, so each has a 1-in-5 chance:
        // look at a player, a shroomer, a guard or any entity within 8 blocks, or idle for 30 to
        // 60 ticks.
        return new RunOne<>(ImmutableList.of(Pair.of(SetEntityLookTarget.create(EntityType.PLAYER, 8.0F), 1), Pair.of(SetEntityLookTarget.create((EntityType) MultiverseEntityTypes.SHROOMER.get(), 8.0F), 1), Pair.of(SetEntityLookTarget.create((EntityType) MultiverseEntityTypes.SHROOMER_GUARD.get(), 8.0F), 1), Pair.of(SetEntityLookTarget.create(8.0F), 1), Pair.of(new DoNothing(30, 60), 1)));
    }

    private static RunOne<ShroomerGuard> createIdleMovementBehaviors() {
        // The weights sum to 9, so DoNothing runs 1 time in 9 and each other option 2 times in 9.
        // Strolling keeps within 15 blocks of the HOME memory. The interactions approach a
        // shroomer or guard within 8 blocks to 2 blocks.
        return new RunOne<>(ImmutableList.of(Pair.of(StrollAroundPoi.create(MemoryModuleType.HOME, 1.0F, 15), 2), Pair.of(InteractWith.of((EntityType) MultiverseEntityTypes.SHROOMER.get(), 8, MemoryModuleType.INTERACTION_TARGET, 1.0F, 2), 2), Pair.of(InteractWith.of((EntityType) MultiverseEntityTypes.SHROOMER_GUARD.get(), 8, MemoryModuleType.INTERACTION_TARGET, 1.0F, 2), 2), Pair.of(RandomStroll.stroll(1.0F), 2), Pair.of(new DoNothing(30, 60), 1)));
    }

    protected static void updateActivity(ShroomerGuard shroomerGuard) {
        Brain<ShroomerGuard> brain = shroomerGuard.getBrain();
        // The first activity in this list whose required memories are all present becomes active.
        // FIGHT needs ATTACK_TARGET and AVOID needs AVOID_TARGET, so fighting outranks fleeing,
        // and IDLE is the fallback.
        brain.setActiveActivityToFirstValid(ImmutableList.of(Activity.ADMIRE_ITEM, Activity.FIGHT, Activity.AVOID, Activity.IDLE));
        shroomerGuard.setAggressive(brain.hasMemoryValue(MemoryModuleType.ATTACK_TARGET));
    }

    /**
     * Reruns the whole target search and compares by identity. A target only counts while it is
     * still the first choice.
     */
    private static boolean isNearestValidAttackTarget(ShroomerGuard shroomerGuard, LivingEntity target) {
        return findNearestValidAttackTarget(shroomerGuard).filter((nearest) -> {
           return nearest == target;
        }).isPresent();
    }

    private static Optional<? extends LivingEntity> findNearestValidAttackTarget(ShroomerGuard shroomerGuard) {
        Brain<ShroomerGuard> brain = shroomerGuard.getBrain();
        Optional<LivingEntity> angryAt = BehaviorUtils.getLivingEntityFromUUIDMemory(shroomerGuard, MemoryModuleType.ANGRY_AT);
        // The ANGRY_AT UUID is resolved to an entity, and it wins only if it can be attacked,
        // ignoring line of sight.
        if (angryAt.isPresent() && Sensor.isEntityAttackableIgnoringLineOfSight(shroomerGuard, angryAt.get())) {
           return angryAt;
        }
        else {
           // Hostile mobs nearby, except creepers and endermen
           Mob nearestHostile = shroomerGuard.level().getNearestEntity(Mob.class, TargetingConditions.forCombat().selector((living) -> living instanceof Enemy && !(living instanceof Creeper) && !(living instanceof EnderMan)).range(8.0D), shroomerGuard, shroomerGuard.getX(), shroomerGuard.getY(), shroomerGuard.getZ(), (new AABB(shroomerGuard.blockPosition())).inflate(8.0D));
           if (nearestHostile != null) {
              return Optional.of(nearestHostile);
           }
           else {
              // The player comes from the sensor-filled NEAREST_VISIBLE_ATTACKABLE_PLAYER memory.
              // It is used only while UNIVERSAL_ANGER is set.
              if (brain.hasMemoryValue(MemoryModuleType.UNIVERSAL_ANGER)) {
                 Optional<? extends LivingEntity> nearestPlayer = brain.getMemory(MemoryModuleType.NEAREST_VISIBLE_ATTACKABLE_PLAYER);
                 if (nearestPlayer.isPresent()) {
                    return nearestPlayer;
                 }
              }

              return Optional.empty();
           }
        }
    }

    /**
     * Hits from other guards are ignored. A baby flees the attacker for 100 ticks (5 seconds),
     * since the AVOID_TARGET memory makes AVOID valid, and an adult considers retaliation.
     */
    protected static void wasHurtBy(ShroomerGuard shroomerGuard, LivingEntity attacker) {
        if (!(attacker instanceof ShroomerGuard)) {
           Brain<ShroomerGuard> brain = shroomerGuard.getBrain();
           if (shroomerGuard.isBaby()) {
              brain.setMemoryWithExpiry(MemoryModuleType.AVOID_TARGET, attacker, 100L);
           }
           else {
              maybeRetaliate(shroomerGuard, attacker);
           }
        }
    }

    protected static void maybeRetaliate(ShroomerGuard shroomerGuard, LivingEntity attacker) {
        // No retaliation while fleeing. The attacker is also skipped when it is much farther away
        // than the current attack target, using a 4-block tolerance.
        if (!shroomerGuard.getBrain().isActive(Activity.AVOID)) {
           if (Sensor.isEntityAttackableIgnoringLineOfSight(shroomerGuard, attacker)) {
              if (!BehaviorUtils.isOtherTargetMuchFurtherAwayThanCurrentAttackTarget(shroomerGuard, attacker, 4.0D)) {
                 setAngerTarget(shroomerGuard, attacker);
              }
           }
        }
    }

    /**
     * Clears both the walk-target memory and the path being followed now.
     */
    private static void stopWalking(ShroomerGuard shroomerGuard) {
        shroomerGuard.getBrain().eraseMemory(MemoryModuleType.WALK_TARGET);
        shroomerGuard.getNavigation().stop();
     }

    private static Optional<LivingEntity> getAngerTarget(ShroomerGuard shroomerGuard) {
        return BehaviorUtils.getLivingEntityFromUUIDMemory(shroomerGuard, MemoryModuleType.ANGRY_AT);
    }

    /**
     * Stores the target's UUID, not the entity, for 600 ticks (30 seconds), and calling it again
     * restarts that timer. Clearing CANT_REACH_WALK_TARGET_SINCE restarts the unreachable-target
     * tracking for the new target.
     */
    protected static void setAngerTarget(ShroomerGuard shroomerGuard, LivingEntity target) {
        if (Sensor.isEntityAttackableIgnoringLineOfSight(shroomerGuard, target)) {
           shroomerGuard.getBrain().eraseMemory(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE);
           shroomerGuard.getBrain().setMemoryWithExpiry(MemoryModuleType.ANGRY_AT, target.getUUID(), 600L);
        }
    }

    /**
     * getNearestTarget returns whichever of the current anger target and the new one is nearer.
     * The memory, and so its expiry, is rewritten only when there is no current target or the
     * nearer one differs.
     */
    protected static void setAngerTargetIfCloserThanCurrent(ShroomerGuard shroomerGuard, LivingEntity target) {
        Optional<LivingEntity> currentTarget = getAngerTarget(shroomerGuard);
        LivingEntity nearestTarget = BehaviorUtils.getNearestTarget(shroomerGuard, currentTarget, target);
        if (!currentTarget.isPresent() || currentTarget.get() != nearestTarget) {
           setAngerTarget(shroomerGuard, nearestTarget);
        }
    }

    /**
     * Returns the player from the sensor-filled memory, or empty when none is stored.
     */
    public static Optional<Player> getNearestVisibleTargetablePlayer(ShroomerGuard shroomerGuard) {
        return shroomerGuard.getBrain().hasMemoryValue(MemoryModuleType.NEAREST_VISIBLE_ATTACKABLE_PLAYER) ? shroomerGuard.getBrain().getMemory(MemoryModuleType.NEAREST_VISIBLE_ATTACKABLE_PLAYER) : Optional.empty();
    }

    private static Vec3 getRandomNearbyPos(ShroomerGuard shroomerGuard) {
        // Samples a land position within 4 blocks horizontally and 2 vertically. It falls back to
        // the guard's own position when none is found, so the result is never null.
        Vec3 pos = LandRandomPos.getPos(shroomerGuard, 4, 2);
        return pos == null ? shroomerGuard.position() : pos;
    }

    protected static boolean isIdle(ShroomerGuard shroomerGuard) {
        return shroomerGuard.getBrain().isActive(Activity.IDLE);
    }

    /**
     * True while any HURT_BY memory is stored on the entity's brain.
     */
    private static boolean wasHurtRecently(LivingEntity livingEntity) {
        return livingEntity.getBrain().hasMemoryValue(MemoryModuleType.HURT_BY);
    }

    /**
     * Item tag with the id shroomer_bartering_items in the mod's namespace.
     */
    public static final TagKey<Item> BARTERING_ITEM_TAG = TagKey.create(Registries.ITEM,
            IntoTheMultiverse.id("shroomer_bartering_items"));

}

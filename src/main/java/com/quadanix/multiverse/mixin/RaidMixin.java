/*
 * Replaces raid wave spawning and adds a raid horn in the mod's illager dimension; in any other
 * dimension both injections do nothing and vanilla runs. Waves are built from BadVillager raider
 * types. Each type's count comes from a per-wave table plus a difficulty-based random bonus.
 * Raiders join through the shadowed vanilla joinRaid, while horses join through a local overload
 * and receive a mounted rider.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.entity.illager.BadVillager;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Raid.class)
public abstract class RaidMixin {
    @Shadow @Final private int numGroups;
    @Shadow private int groupsSpawned;
    @Shadow private float totalHealth;
    @Shadow @Final private ServerLevel level;
    @Shadow @Final private RandomSource random;
    @Shadow private Optional<BlockPos> waveSpawnPos;
    @Shadow @Final private ServerBossEvent raidEvent;
    /**
     * Mixin binds these shadow declarations to the real Raid methods, so the bodies written here
     * never run.
     */
    @Shadow private void setDirty() {
    }
    @Shadow
    public void updateBossbar() {
    }
    @Shadow
    public void joinRaid(int wave, Raider entity, BlockPos pos, boolean recruited) {
    }
    @Shadow
    public void setLeader(int wave, Raider entity) {
    }
    @Shadow
    private boolean shouldSpawnBonusGroup() {
        return false;
    }

    @Shadow public abstract int getNumGroups(Difficulty difficulty);

    @Inject(at = @At("HEAD"), method = "spawnGroup", cancellable = true)
    private void villagerSpawnGroup(BlockPos pos, CallbackInfo ci) {
        if (level.dimension() == MultiverseDimensions.ILLAGER) {
            int horseCount;
            boolean leaderAssigned = false;
            // Waves are numbered from 1, so after two groups have spawned this builds wave 3.
            int wave = groupsSpawned + 1;
            totalHealth = 0.0f;
            DifficultyInstance difficultyInstance = level.getCurrentDifficultyAt(pos);
            boolean bonusGroup = shouldSpawnBonusGroup();
            for (BadVillager.RaiderType raiderType : BadVillager.RaiderType.VALUES) {
                int spawnCount = getDefaultNumSpawns(raiderType, wave, bonusGroup) + getPotentialBonusSpawns(raiderType, random, wave, difficultyInstance,
                        bonusGroup);
                // The horse counter restarts for each raider type.
                horseCount = 0;
                for (int l = 0; l < spawnCount; ++l) {
                    Entity entity = raiderType.entityType.create(level);
                    if (entity instanceof Raider raider) {
                        // Only the first raider in the wave that can lead becomes leader;
                        // leaderAssigned stays set for all remaining types.
                        if (!leaderAssigned && raider.canBeLeader()) {
                            raider.setPatrolLeader(true);
                            setLeader(wave, raider);
                            leaderAssigned = true;
                        }
                        joinRaid(wave, raider, pos, false);
                        // Raiders skip the horse handling below. A created entity that is neither
                        // a raider nor a horse is never added to the world.
                        continue;
                    }
                    if (raiderType.entityType == EntityType.HORSE) {
                        final Horse horse = (Horse) entity;

                        // Horse is not a Raider, so this resolves to the local Mob overload, which
                        // positions, finalizes and adds the horse.
                        this.joinRaid(wave, horse, pos, false);

                        horse.setTamed(true);
                        horse.equipSaddle(SoundSource.NEUTRAL);
                        horse.equipArmor(level.getRandomPlayer(), Util.getRandom(List.of(
                                ItemStack.EMPTY,
                                new ItemStack(Items.IRON_HORSE_ARMOR),
                                new ItemStack(Items.GOLDEN_HORSE_ARMOR),
                                new ItemStack(Items.DIAMOND_HORSE_ARMOR)
                        ), horse.getRandom()));

                        // Early waves mount hunters; later waves mount a priest first, then decapitators
                        final Raider rider;
                        // Compares the wave number against the hard-difficulty group count,
                        // whatever the current difficulty is.
                        if (wave < this.getNumGroups(Difficulty.HARD)) {
                            rider = MultiverseEntityTypes.HUNTER.get().create(this.level);
                        } else {
                            if (horseCount == 0) {
                                rider = MultiverseEntityTypes.PRIEST.get().create(this.level);
                            } else {
                                rider = MultiverseEntityTypes.DECAPITATOR.get().create(this.level);
                            }
                        }

                        ++horseCount;

                        if (rider != null) {
                            // The rider is a Raider, so this goes to the shadowed vanilla
                            // joinRaid. The rider is then moved to the spawn position and mounted
                            // on the horse.
                            this.joinRaid(wave, rider, pos, false);
                            rider.moveTo(pos, 0.f, 0.f);
                            rider.startRiding(horse);
                        }
                    }
                }
            }
            // Clears the chosen spawn position, counts the wave, refreshes the boss bar and marks
            // the raid for saving. Cancelling keeps vanilla from spawning a second group.
            waveSpawnPos = Optional.empty();
            groupsSpawned++;
            updateBossbar();
            setDirty();
            ci.cancel();
        }
    }

    /**
     * Handles non-raider mobs. It places, finalizes and spawns them only when they are not
     * recruited and a position is given; otherwise it does nothing. The mob is centred on the
     * block one above pos and added together with its passengers.
     */
    public void joinRaid(int spawnableWave, Mob entity, @Nullable BlockPos pos, boolean recruited) {
        if (!recruited && pos != null) {
            entity.setPos(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5);
            entity.finalizeSpawn(this.level, this.level.getCurrentDifficultyAt(pos), MobSpawnType.EVENT, null, null);
            entity.setOnGround(true);
            this.level.addFreshEntityWithPassengers(entity);
        }
    }

    @Inject(at = @At("HEAD"), method = "playSound")
    private void playSoundCall(BlockPos blockPos, CallbackInfo ci) {
        // This compares the level object itself with the server's illager level. Because the
        // injection does not cancel, the vanilla raid sound still plays afterwards.
        if (level.getServer().getLevel(MultiverseDimensions.ILLAGER) == level) {
            Collection<ServerPlayer> collection = raidEvent.getPlayers();
            long seed = random.nextLong();
            for (ServerPlayer serverplayer : level.players()) {
                Vec3 playerPos = serverplayer.position();
                Vec3 raidCenter = Vec3.atCenterOf(blockPos);
                double distance = Math.sqrt((raidCenter.x - playerPos.x) * (raidCenter.x - playerPos.x) + (raidCenter.z - playerPos.z) * (raidCenter.z - playerPos.z));
                // Places the sound 13 blocks from the player horizontally toward the raid centre.
                // With the player at x=0, z=0 and the centre at x=100, z=0, distance is 100 and
                // the sound plays at x=13, z=0, at the player's height.
                double soundX = playerPos.x + 13.0 / distance * (raidCenter.x - playerPos.x);
                double soundZ = playerPos.z + 13.0 / distance * (raidCenter.z - playerPos.z);
                // Players more than 64 blocks away still hear it if they are on the raid's boss
                // bar.
                if (!(distance <= 64.0) && !collection.contains(serverplayer)) continue;
                serverplayer.connection.send(new ClientboundSoundPacket(SoundEvents.GOAT_HORN_SOUND_VARIANTS.get(5), SoundSource.NEUTRAL, soundX, serverplayer.getY(), soundZ, 64.0f, 1.0f, seed));
            }
        }
    }

    /**
     * Returns a random number of extra raiders, from 0 up to a type-dependent cap. Witches get 0
     * on easy and in waves 1, 2 and 4; otherwise they get 0 or 1. Hunters and decapitators roll 0
     * to 2 on hard and 0 or 1 on normal. On easy they first pick a cap of 0 or 1, so they add one
     * only when both rolls succeed. Other types get none.
     */
    private int getPotentialBonusSpawns(BadVillager.RaiderType type, RandomSource random, int wave, DifficultyInstance difficulty, boolean bonusGroup) {
        Difficulty difficultyLevel = difficulty.getDifficulty();
        boolean easy = difficultyLevel == Difficulty.EASY;
        boolean normal = difficultyLevel == Difficulty.NORMAL;
        int i = 1;
        switch (type) {
            case WITCH:
                if (easy || wave <= 2 || wave == 4) {
                    return 0;
                }
                i = 1;
                break;
            case HUNTER:
            case DECAPITATOR:
                if (easy) {
                    i = random.nextInt(2);
                    break;
                }
                if (normal) {
                    i = 1;
                    break;
                }
                i = 2;
                break;
            default:
                return 0;
        }
        return i > 0 ? random.nextInt(i + 1) : 0;
    }

    private int getDefaultNumSpawns(BadVillager.RaiderType type, int wave, boolean bonusGroup) {
        // The table is indexed by wave, or by numGroups for a bonus group. Each
        // spawnsPerWaveBeforeBonus array must therefore be longer than the highest index used.
        return bonusGroup ? type.spawnsPerWaveBeforeBonus[this.numGroups] : type.spawnsPerWaveBeforeBonus[wave];
    }
}

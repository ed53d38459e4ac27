/*
 * A villager subclass that sounds like a pillager and breeds into more of itself. It summons
 * cobblestone golems rather than iron ones and discounts trades for players wearing the ominous
 * cape. Golem spawning and price updates work from state inherited from Villager: whether it wants
 * a golem, the player's reputation and its offer list.
 */
package com.quadanix.multiverse.world.entity.illager;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.SpawnUtil;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.sensing.GolemSensor;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;

public class Illager extends Villager
{
    public Illager(EntityType<? extends Illager> entityType, Level level)
    {
        super(entityType, level);
    }

    public Illager(EntityType<? extends Illager> entityType, Level level, VillagerType villagerType)
    {
        super(entityType, level, villagerType);
    }

    @Nullable
    protected SoundEvent getAmbientSound()
    {
        return SoundEvents.PILLAGER_AMBIENT;
    }

    protected SoundEvent getHurtSound(DamageSource damageSource)
    {
        return SoundEvents.PILLAGER_HURT;
    }

    protected SoundEvent getDeathSound()
    {
        return SoundEvents.PILLAGER_DEATH;
    }

    /**
     * Child type: a roll under 0.5 takes the biome's type, 0.5 to 0.75 takes this parent's, and
     * the rest takes the partner's, so a roll of 0.6 copies this parent. The partner must be a
     * Villager or the cast throws.
     */
    @Override
    public Illager getBreedOffspring(ServerLevel level, AgeableMob otherParent)
    {
        VillagerType type;
        double d = this.random.nextDouble();

        if (d < 0.5D)
            type = VillagerType.byBiome(level.getBiome(this.blockPosition()));
        else if (d < 0.75D)
            type = this.getVillagerData().getType();
        else
            type = ((Villager) otherParent).getVillagerData().getType();

        Illager illager = new Illager(MultiverseEntityTypes.ILLAGER.get(), level, type);
        // Runs the standard spawn setup for a bred mob, with no group data or NBT, before the
        // child is returned.
        illager.finalizeSpawn(level, level.getCurrentDifficultyAt(illager.blockPosition()), MobSpawnType.BREEDING, null, null);
        return illager;
    }

    public void spawnGolemIfNeeded(ServerLevel level, long gameTime, int minNearbyVillagers)
    {
        // Nothing happens unless this villager itself wants a golem. Then it counts neighbours,
        // itself included, within 10 blocks on each axis that also want one.
        if (this.wantsToSpawnGolem(gameTime)) {
            AABB aabb = this.getBoundingBox().inflate(10.0D, 10.0D, 10.0D);
            List<Illager> illagers = level.getEntitiesOfClass(Illager.class, aabb);
            // At most five are counted, so a minNearbyVillagers above 5 is never met.
            List<Illager> wantingGolem = illagers.stream().filter((illager) -> illager.wantsToSpawnGolem(gameTime)).limit(5L).toList();
            if (wantingGolem.size() >= minNearbyVillagers) {
                // Two spawn attempts, so up to two cobblestone golems
                if (SpawnUtil.trySpawnMob(MultiverseEntityTypes.COBBLESTONE_GOLEM.get(), MobSpawnType.MOB_SUMMONED, level, this.blockPosition(), 10, 8, 6, SpawnUtil.Strategy.LEGACY_IRON_GOLEM).isPresent()) {
                    // A success records a golem sighting on every Illager in the box, including
                    // those that did not want one.
                    illagers.forEach(GolemSensor::golemDetected);
                }

                // Same call again: up to 10 positions within 8 blocks horizontally and 6
                // vertically, placed by the iron-golem rule.
                if (SpawnUtil.trySpawnMob(MultiverseEntityTypes.COBBLESTONE_GOLEM.get(), MobSpawnType.MOB_SUMMONED, level, this.blockPosition(), 10, 8, 6, SpawnUtil.Strategy.LEGACY_IRON_GOLEM).isPresent()) {
                    illagers.forEach(GolemSensor::golemDetected);
                }
            }
        }
    }

    public void updateSpecialPrices(Player player)
    {
        // Positive reputation lowers each price by floor(rep × multiplier) and negative raises it,
        // so rep 20 at multiplier 0.2 takes 4 off. Zero skips the loop.
        int i = this.getPlayerReputation(player);
        if (i != 0) {

            for(MerchantOffer merchantoffer : this.getOffers()) {
                merchantoffer.addToSpecialPriceDiff(-Mth.floor(i * merchantoffer.getPriceMultiplier()));
            }
        }

        // Wearing the ominous cape counts like the hero effect for discounts
        boolean hasCurio = CuriosApi.getCuriosInventory(player).get().findFirstCurio(MultiverseItems.OMINOUS_CAPE.get()).isPresent();
        if (player.hasEffect(MobEffects.HERO_OF_THE_VILLAGE) || hasCurio) {

            MobEffectInstance mobeffectinstance = player.getEffect(MobEffects.HERO_OF_THE_VILLAGE);
            // The tier is the hero amplifier plus 2 when the cape is worn, and 1 for the cape
            // alone without the effect.
            int j = mobeffectinstance != null ? mobeffectinstance.getAmplifier() + (hasCurio ? 2 : 0) : 1;

            for(MerchantOffer merchantoffer : this.getOffers()) {
                // Stacks on the reputation change: 30% plus 6.25% per tier of the first cost
                // item's count, floored but at least 1. With the cape only (j=1) on a 10-item
                // cost, floor(3.625) gives 3 off.
                double d0 = 0.3D + 0.0625D * j;
                int k = (int)Math.floor(d0 * merchantoffer.getBaseCostA().getCount());
                merchantoffer.addToSpecialPriceDiff(-Math.max(k, 1));
            }
        }
    }
}

/*
 * Picks a player for a CobblestoneGolem to attack when a nearby illager holds a low enough
 * reputation of that player. canUse scans a box around the golem for illagers and players that
 * pass the 64-block combat targeting check, and stores the chosen player in potentialTarget. start
 * hands that stored entity to the golem as its target and then starts the base target goal. canUse
 * must run before start, because start reads the field that canUse last wrote.
 */
package com.quadanix.multiverse.world.entity.illager.ai.goal;

import com.quadanix.multiverse.world.entity.illager.CobblestoneGolem;
import com.quadanix.multiverse.world.entity.illager.Illager;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class DefendIllageTargetGoal extends TargetGoal {

    private final CobblestoneGolem golem;
    @Nullable
    private LivingEntity potentialTarget;
    private final TargetingConditions attackTargeting = TargetingConditions.forCombat().range(64.0D);

    public DefendIllageTargetGoal(CobblestoneGolem golem) {
        // The base goal is built with false for needing line of sight and true for needing a
        // reachable path.
        super(golem, false, true);
        this.golem = golem;
        this.setFlags(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean canUse() {
        // The search box reaches 10 blocks beyond the golem's bounds on each horizontal axis and 8
        // blocks vertically.
        AABB area = this.golem.getBoundingBox().inflate(10.0D, 8.0D, 10.0D);
        final List<? extends LivingEntity> illagers = this.golem.level().getNearbyEntities(Illager.class, this.attackTargeting, this.golem, area);
        final List<Player> players = this.golem.level().getNearbyPlayers(this.attackTargeting, this.golem, area);
        this.potentialTarget = null;

        for (Iterator<? extends LivingEntity> iterator = illagers.iterator(); iterator.hasNext(); ) {
            Illager illager = (Illager) iterator.next();

            for (Player player : players) {
                int reputation = illager.getPlayerReputation(player);
                // Each illager is checked against each player, and a later match overwrites an
                // earlier one, so the target is the player of the last qualifying pair in list
                // order. A reputation of exactly -100 already qualifies.
                if (reputation <= -100) {
                    this.potentialTarget = player;
                }
            }
        }

        // potentialTarget is chosen afresh on each call, so a player who no longer qualifies is
        // dropped. Spectators and creative players are refused.
        if (this.potentialTarget == null) {
            return false;
        } else return !(this.potentialTarget instanceof Player) || !this.potentialTarget.isSpectator() && !((Player) this.potentialTarget).isCreative();
    }

    public void start() {
        this.golem.setTarget(this.potentialTarget);
        super.start();
    }
}

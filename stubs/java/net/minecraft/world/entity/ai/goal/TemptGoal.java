// Stand-in for Minecraft's TemptGoal: the fields a mixin reads; a tempted mob walks up to its player.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    private final TargetingConditions targetingConditions;
    protected final PathfinderMob mob;
    private final double speedModifier;
    private double px;
    private double py;
    private double pz;
    @Nullable protected Player player;
    private int calmDown;
    private boolean isRunning;
    private final Ingredient items;
    private final boolean canScare;

    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.mob = mob; this.speedModifier = speedModifier; this.items = items; this.canScare = canScare;
        this.targetingConditions = TargetingConditions.forNonCombat().range(10.0D).ignoreLineOfSight().selector(e -> items.test(e.getMainHandItem()) || items.test(e.getOffhandItem()));
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    /**
     * Always false; Minecraft's goal counts calmDown down, then picks the nearest player holding
     * items within 10 blocks.
     */
    @Override public boolean canUse() { return false; }
    @Override public boolean canContinueToUse() { return canUse(); }
    protected boolean canScare() { return canScare; }
    @Override public void start() { isRunning = true; }
    @Override public void stop() { player = null; isRunning = false; calmDown = reducedTickDelay(100); }
    /**
     * Minecraft also turns the mob to look at the player here.
     */
    @Override public void tick() { if (mob.distanceToSqr(player) < 6.25) mob.getNavigation().stop(); else mob.getNavigation().moveTo(player, speedModifier); }
    public boolean isRunning() { return isRunning; }
}

// Stand-in for Minecraft's BreedGoal: a shell.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    private final double speedModifier;

    public BreedGoal(Animal animal, double speedModifier) { this.speedModifier = speedModifier; setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
    /**
     * Always false; Minecraft's goal seeks a mate while in love.
     */
    @Override public boolean canUse() { return false; }
}

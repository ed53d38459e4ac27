/*
 * Exposes the sheep's private eat-block goal field so other code can read it or swap in a
 * different goal instance.
 */
package com.quadanix.multiverse.mixin;

import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.animal.Sheep;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Sheep.class)
public interface SheepAccessor {
    @Accessor
    EatBlockGoal getEatBlockGoal();

    @Accessor("eatBlockGoal")
    void setEatBlockGoal(EatBlockGoal eatBlockGoal);
}

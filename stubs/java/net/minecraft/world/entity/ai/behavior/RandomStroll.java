// Stand-in for Minecraft's RandomStroll: a shell behaviour (no AI logic).
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStroll {
    public static BehaviorControl<PathfinderMob> stroll(float speedModifier) { return OneShot.none(); }
}

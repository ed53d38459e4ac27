// Stand-in for Minecraft's StopBeingAngryIfTargetDead: a shell behaviour (no AI logic).
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.Mob;

public class StopBeingAngryIfTargetDead {
    public static <E extends Mob> BehaviorControl<E> create() { return OneShot.none(); }
}

// Stand-in for Minecraft's SetWalkTargetFromAttackTargetIfTargetOutOfReach: a shell behaviour (no AI logic).
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.Mob;

public class SetWalkTargetFromAttackTargetIfTargetOutOfReach {
    public static BehaviorControl<Mob> create(float speedModifier) { return OneShot.none(); }
}

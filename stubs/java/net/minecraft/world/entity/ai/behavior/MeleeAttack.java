// Stand-in for Minecraft's MeleeAttack: a shell behaviour (no AI logic).
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.Mob;

public class MeleeAttack {
    public static OneShot<Mob> create(int cooldown) { return OneShot.none(); }
}

// Stand-in for Minecraft's InteractWithDoor: a shell behaviour (no AI logic).
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class InteractWithDoor {
    public static BehaviorControl<LivingEntity> create() { return OneShot.none(); }
}

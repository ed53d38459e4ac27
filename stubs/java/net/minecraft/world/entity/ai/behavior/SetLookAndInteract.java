// Stand-in for Minecraft's SetLookAndInteract: a shell behaviour (no AI logic).
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class SetLookAndInteract {
    public static BehaviorControl<LivingEntity> create(EntityType<?> type, int distance) { return OneShot.none(); }
}

// Stand-in for Minecraft's SetEntityLookTarget: shell behaviours (no AI logic).
package net.minecraft.world.entity.ai.behavior;

import java.util.function.Predicate;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class SetEntityLookTarget {
    /**
     * These never act, while the game's versions set look targets.
     */
    public static OneShot<LivingEntity> create(EntityType<?> type, float distance) { return OneShot.none(); }
    public static OneShot<LivingEntity> create(float distance) { return OneShot.none(); }
    public static OneShot<LivingEntity> create(Predicate<LivingEntity> filter, float distance) { return OneShot.none(); }
}

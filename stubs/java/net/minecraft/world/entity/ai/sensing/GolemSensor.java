// Stand-in for Minecraft's GolemSensor: remembers that a golem was seen.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class GolemSensor {
    public static void golemDetected(LivingEntity entity) { entity.getBrain().setMemoryWithExpiry(MemoryModuleType.GOLEM_DETECTED_RECENTLY, true, 600L); }
}

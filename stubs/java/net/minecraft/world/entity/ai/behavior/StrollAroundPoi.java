// Stand-in for Minecraft's StrollAroundPoi: a shell behaviour (no AI logic).
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class StrollAroundPoi {
    public static BehaviorControl<PathfinderMob> create(MemoryModuleType<GlobalPos> poi, float speedModifier, int maxDistance) { return OneShot.none(); }
}

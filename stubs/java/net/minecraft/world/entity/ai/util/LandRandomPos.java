// Stand-in for Minecraft's LandRandomPos: a random nearby position (no path checks).
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    /**
     * Never null here, unlike Minecraft, which may find no land spot.
     */
    @Nullable public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
        var r = mob.getRandom();
        return mob.position().add(r.nextInt(2 * horizontal + 1) - horizontal, r.nextInt(2 * vertical + 1) - vertical, r.nextInt(2 * horizontal + 1) - horizontal);
    }
}

// Stand-in for Minecraft's LookAtTargetSink: a shell behaviour (no AI logic).
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;

public class LookAtTargetSink extends Behavior<Mob> {
    public LookAtTargetSink(int minDuration, int maxDuration) { super(java.util.Map.of(), minDuration, maxDuration); }
    @Override protected boolean checkExtraStartConditions(ServerLevel level, Mob mob) { return false; }
}

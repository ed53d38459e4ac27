// Stand-in for Minecraft's MoveToTargetSink: a shell behaviour (no AI logic).
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;

public class MoveToTargetSink extends Behavior<Mob> {
    public MoveToTargetSink() { super(java.util.Map.of(), 150, 250); }
    @Override protected boolean checkExtraStartConditions(ServerLevel level, Mob mob) { return false; }
}

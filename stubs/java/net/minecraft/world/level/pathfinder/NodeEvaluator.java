// Stand-in for Minecraft's NodeEvaluator: decides which cells a mob's path may use (no path-finding in the stand-in).
package net.minecraft.world.level.pathfinder;

public abstract class NodeEvaluator {
    protected boolean canFloat;
}

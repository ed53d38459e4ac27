// Stand-in for Minecraft's SwimNodeEvaluator: path cells for swimming mobs, optionally breaching the surface.
package net.minecraft.world.level.pathfinder;

public class SwimNodeEvaluator extends NodeEvaluator {
    protected final boolean allowBreaching;

    public SwimNodeEvaluator(boolean allowBreaching) { this.allowBreaching = allowBreaching; }
}

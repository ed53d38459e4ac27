// Stand-in for Minecraft's PathFinder: finds paths with a node evaluator (no path-finding in the stand-in).
package net.minecraft.world.level.pathfinder;

public class PathFinder {
    private final NodeEvaluator nodeEvaluator;

    /**
     * maxVisitedNodes is ignored here; Minecraft bounds its search by it.
     */
    public PathFinder(NodeEvaluator nodeEvaluator, int maxVisitedNodes) { this.nodeEvaluator = nodeEvaluator; }
}

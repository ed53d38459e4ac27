package com.quadanix.multiverse.world.level.pathfinder;

import net.minecraft.world.level.pathfinder.SwimNodeEvaluator;

/**
 * The node evaluator of mobs that swim in lava, as swimmers do in water; allowBreaching lets
 * their paths leave the lava.
 */
public class LavaSwimNodeEvaluator extends SwimNodeEvaluator {
    public LavaSwimNodeEvaluator(boolean allowBreaching) {
        // All path logic is the water swimmer's, given allowBreaching unchanged.
        super(allowBreaching);
    }
}

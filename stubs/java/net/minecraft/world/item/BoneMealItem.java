// Stand-in for Minecraft's BoneMealItem (growth particles are a client effect: nothing is shown here).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) { super(properties); }

    public static void addGrowthParticles(LevelAccessor level, BlockPos pos, int count) {}
}

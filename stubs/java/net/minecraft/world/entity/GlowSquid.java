// Stand-in for Minecraft's GlowSquid: the spawn rule a mixin hooks.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class GlowSquid extends Squid {
    public GlowSquid(EntityType<? extends GlowSquid> type, Level level) { super(type, level); }
    /**
     * Checks depth only; Minecraft's also requires water and zero light.
     */
    public static boolean checkGlowSquidSpawnRules(EntityType<? extends LivingEntity> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) { return pos.getY() <= level.getSeaLevel() - 33; }
}

// Stand-in for Minecraft's SpawnUtil: spawns a mob at a random free spot near a position.
package net.minecraft.util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.BlockState;

import java.util.Optional;

public final class SpawnUtil {
    private SpawnUtil() {}

    public static <T extends Mob> Optional<T> trySpawnMob(EntityType<T> type, MobSpawnType spawnType, ServerLevel level, BlockPos pos, int attempts, int range, int yOffset, Strategy strategy) {
        for (int i = 0; i < attempts; i++) {
            int dx = Mth.nextInt(level.random, -range, range), dz = Mth.nextInt(level.random, -range, range);
            for (int dy = yOffset; dy >= -yOffset; dy--) {
                BlockPos at = pos.offset(dx, dy, dz), below = at.below();
                if (!strategy.canSpawnOn(level, below, level.getBlockState(below), at, level.getBlockState(at))) continue;
                // Skips Minecraft's spawn-rule check and finalizeSpawn call, so the mob is added
                // at the first spot the strategy accepts.
                T mob = type.create(level);
                if (mob == null) return Optional.empty();
                mob.moveTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0.0F, 0.0F);
                level.addFreshEntity(mob);
                return Optional.of(mob);
            }
        }
        return Optional.empty();
    }

    public interface Strategy {
        Strategy LEGACY_IRON_GOLEM = (level, belowPos, below, pos, state) -> !below.isAir() && state.isAir();

        boolean canSpawnOn(ServerLevel level, BlockPos belowPos, BlockState below, BlockPos pos, BlockState state);
    }
}

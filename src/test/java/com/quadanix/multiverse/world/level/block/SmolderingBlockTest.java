/*
 * Puts a smoldering block into the client level and runs forty ticks. After each tick it checks
 * for twelve to twenty-one smoke particles on the block's top face, then sets the spot back to
 * air.
 */
package com.quadanix.multiverse.world.level.block;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** The smoldering block's smoke, put out over its top by its block entity's client ticker. */
class SmolderingBlockTest {
    @Test
    void inSuperModeItSmokesEveryTickWithTwelveToTwentyOneParticles() {
        TestServer.get();
        ClientLevel level = Minecraft.getInstance().level;
        BlockPos pos = new BlockPos(8000, 100, 0);
        level.setBlockAndUpdate(pos, MultiverseBlocks.SMOLDERING_BLOCK.get().defaultBlockState());
        for (int tick = 0; tick < 40; tick++) {
            // Emptied each tick so that the count below covers only the particles this tick added.
            level.addedParticles.clear();
            level.tick(() -> true);
            // The block fills y 100 to 101, so 101.0 is its top face, and the x and z ranges keep
            // the count to its one-block column.
            long smoke = level.addedParticles.stream().filter(p -> p.options() == ParticleTypes.SMOKE && p.y() == 101.0 && p.x() >= 8000 && p.x() < 8001 && p.z() >= 0 && p.z() < 1).count();
            assertTrue(smoke >= 12 && smoke <= 21, "smoke particles in one tick: " + smoke);
        }
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }
}

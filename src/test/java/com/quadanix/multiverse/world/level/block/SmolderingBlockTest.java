package com.quadanix.multiverse.world.level.block;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.PrimaryLevelData;

import org.junit.jupiter.api.Test;

/** The smoldering block's smoke, put out over its top by its block entity's client ticker. */
class SmolderingBlockTest {
    @Test
    void inSuperModeItSmokesEveryTickWithTwelveToTwentyOneParticles() {
        MinecraftServer server = TestServer.get();
        int[] smoke = {0};
        ClientLevel level = new ClientLevel(new PrimaryLevelData(), Level.OVERWORLD, server.registryAccess(), server.overworld().dimensionTypeRegistration()) {
            @Override
            public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
                if (particle == ParticleTypes.SMOKE && y == 101.0 && x >= 8000 && x < 8001 && z >= 0 && z < 1) smoke[0]++;
            }
        };
        level.setBlockAndUpdate(new BlockPos(8000, 100, 0), MultiverseBlocks.SMOLDERING_BLOCK.get().defaultBlockState());
        for (int tick = 0; tick < 40; tick++) {
            smoke[0] = 0;
            level.tick(() -> true);
            assertTrue(smoke[0] >= 12 && smoke[0] <= 21, "smoke particles in one tick: " + smoke[0]);
        }
    }
}

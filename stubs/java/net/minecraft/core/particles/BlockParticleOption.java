// Stand-in for Minecraft's BlockParticleOption: a block-textured particle.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    @Override public ParticleType<BlockParticleOption> getType() { return type; }
    /**
     * Writes nothing, unlike Minecraft, which writes the block state's network id.
     */
    @Override public void writeToNetwork(FriendlyByteBuf buffer) {}
    @Override public String writeToString() { return BuiltInRegistries.PARTICLE_TYPE.getKey(type) + " " + BuiltInRegistries.BLOCK.getKey(state.getBlock()); }
}

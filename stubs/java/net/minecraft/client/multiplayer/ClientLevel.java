// Stand-in for Minecraft's ClientLevel: the client's copy of a level; its particles go to the client's particle engine, and they and the sounds it plays are kept in lists (nothing is drawn or heard).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.WritableLevelData;

import java.util.ArrayList;
import java.util.List;

public class ClientLevel extends Level {
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public final List<AddedParticle> addedParticles = new ArrayList<>();

    public ClientLevel(WritableLevelData levelData, ResourceKey<Level> dimension, RegistryAccess registryAccess, Holder<DimensionType> dimensionType) {
        super(levelData, dimension, registryAccess, dimensionType, () -> ProfilerFiller.EMPTY, true, false, 0L, 1000000);
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        addedParticles.add(new AddedParticle(particle, x, y, z));
        Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    /**
     * Only records the sound here; Minecraft's plays it.
     */
    @Override
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { playedSounds.add(sound); }

    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playLocalSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch, distanceDelay);
    }

    /** A particle added to the level, and where. */
    public record AddedParticle(ParticleOptions options, double x, double y, double z) {}
}

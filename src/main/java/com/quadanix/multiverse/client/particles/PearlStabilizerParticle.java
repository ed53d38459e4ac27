/*
 * Provider creates each particle with the sprite set it was registered with, and the particle
 * re-picks its frame from age after each base tick. The constructor is protected and takes the
 * sprite set as a parameter, so the copper variant inherits all of the motion and only swaps its
 * sprites.
 */
package com.quadanix.multiverse.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Glint rising from a working pearl stabilizer. It is fully lit, floats up against gravity and
 * steps through its sprites as it ages.
 */
@OnlyIn(Dist.CLIENT)
public class PearlStabilizerParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected PearlStabilizerParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        // Spawn speeds are scaled to a twentieth, e.g. 1 becomes 0.05 blocks a tick.
        super(level, x, y, z, xSpeed * 0.05, ySpeed * 0.05, zSpeed * 0.05);
        this.sprites = sprites;
        // The base tick subtracts 0.04 × gravity from vertical speed, so -0.1 adds 0.004 upward
        // each tick and the glint rises.
        this.gravity = -0.1F;
        // Keeps 96% of velocity per tick, so motion fades slowly over the particle's short life.
        this.friction = 0.96F;
        this.hasPhysics = false;
        // 16 to 31 ticks.
        this.lifetime = 16 + level.random.nextInt(16);
        this.setSpriteFromAge(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    @Override
    public void tick() {
        super.tick();
        // Runs after the base tick has advanced age, so the sprite tracks the new age.
        this.setSpriteFromAge(this.sprites);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new PearlStabilizerParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}

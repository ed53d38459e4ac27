/*
 * The particle engine calls Provider for each spawn of the registered type. Provider passes its
 * sprite set to the particle, which keeps it so the animation frame can be re-picked from age
 * after every tick. Size is computed when the particle is drawn, from age and lifetime only, so
 * nothing else needs updating as it shrinks.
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
 * Sparkle left where a dimensional pearl sends something away: it drifts slowly, shrinks to
 * nothing over its life and steps through its sprites as it ages.
 */
@OnlyIn(Dist.CLIENT)
public class DimensionalPearlParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected DimensionalPearlParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        // Spawn speeds are scaled to a tenth, so an input of 1 becomes 0.1 blocks a tick.
        super(level, x, y, z, xSpeed * 0.1, ySpeed * 0.1, zSpeed * 0.1);
        this.sprites = sprites;
        // The base tick multiplies velocity by this value each tick, so after 10 ticks about 0.35
        // of the start speed remains.
        this.friction = 0.9F;
        // Without physics the particle passes through blocks instead of colliding.
        this.hasPhysics = false;
        // 20 to 39 ticks.
        this.lifetime = 20 + level.random.nextInt(20);
        // Picks the first frame now so the particle has a sprite before its first tick.
        this.setSpriteFromAge(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    @Override
    public float getQuadSize(float partialTick) {
        // Shrinks linearly and smoothly between ticks: with age 10, lifetime 20 and partialTick
        // 0.5, the size is 1 - 10.5/20 = 0.475 of quadSize. It reaches 0 when age equals lifetime.
        return this.quadSize * (1.0F - ((float) this.age + partialTick) / (float) this.lifetime);
    }

    @Override
    public void tick() {
        // The base tick advances age and moves the particle first, so the frame chosen below
        // matches the new age.
        super.tick();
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
            return new DimensionalPearlParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}

/*
 * Reuses PearlStabilizerParticle's constructor, so speed scaling, upward drift, lifetime and frame
 * stepping are all inherited. The only difference is the sprite set its Provider was built with
 * and passes through.
 */
package com.quadanix.multiverse.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The copper-coloured glint of a working pearl stabilizer: it moves like the plain one and differs
 * only by its sprites.
 */
@OnlyIn(Dist.CLIENT)
public class PearlStabilizerCopperParticle extends PearlStabilizerParticle {
    /**
     * Arguments are passed through unchanged, so the parent still scales the speeds by 0.05.
     */
    protected PearlStabilizerCopperParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        /**
         * Set when the provider is registered and handed to every particle this provider creates.
         */
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new PearlStabilizerCopperParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}

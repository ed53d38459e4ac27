/*
 * Ash particle tinted from its ColorParticleOption colour and darkened slightly at random. The
 * constructor fixes motion, colour, size and a random lifetime, tick steps the sprite by age, and
 * the nested Provider builds each particle with the registered sprite set.
 */
package com.quadanix.multiverse.client.particles;

import com.quadanix.multiverse.core.particles.ColorParticleOption;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ColoredAshParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected ColoredAshParticle(ColorParticleOption colorParticleOption, ClientLevel level, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, float scaleFactor, SpriteSet sprites) {
        super(level, pX, pY, pZ, 0.0, 0.0, 0.0);
        this.friction = 0.96F;
        this.gravity = 0.1F;
        this.speedUpWhenYMotionIsBlocked = true;
        this.sprites = sprites;
        // Only the base constructor's own starting motion is damped here, to a tenth with the
        // vertical part flipped, before the requested speeds are added.
        this.xd *= 0.1D;
        this.yd *= -0.1D;
        this.zd *= 0.1D;
        this.xd += pXSpeed;
        this.yd += pYSpeed;
        this.zd += pZSpeed;
        // One offset below 0.1 is subtracted from all three channels, so (0.5, 0.4, 0.3) with
        // offset 0.05 becomes (0.45, 0.35, 0.25).
        float colorAlter = level.random.nextFloat() * 0.1f;
        this.rCol = colorParticleOption.getColor().x() - colorAlter;
        this.gCol = colorParticleOption.getColor().y() - colorAlter;
        this.bCol = colorParticleOption.getColor().z() - colorAlter;
        this.quadSize *= 0.75F * scaleFactor;
        // A roll of 0 gives 20 / 0.2 = 100 ticks and a roll near 1 gives about 20, both then
        // multiplied by scaleFactor; the floor of 1 stops tiny scales from producing a zero
        // lifetime.
        this.lifetime = (int) (20.0D / (level.random.nextFloat() * 0.8D + 0.2D) * scaleFactor);
        this.lifetime = Math.max(this.lifetime, 1);
        this.setSpriteFromAge(sprites);
        this.hasPhysics = false;
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    @Override
    public float getQuadSize(float pScaleFactor) {
        // The quad reaches full size after 1/32 of its lifetime; with lifetime 64 it is half size
        // at age 1 and partial tick 0.
        return this.quadSize * Mth.clamp(((float)this.age + pScaleFactor) / (float)this.lifetime * 32.0F, 0.0F, 1.0F);
    }

    @Override
    public void tick() {
        super.tick();
        this.setSpriteFromAge(this.sprites);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<ColorParticleOption> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        public Particle createParticle(ColorParticleOption colorParticleOption, ClientLevel clientLevel, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // Incoming speeds are ignored: every particle starts with zero added speed and scale
            // 1.
            return new ColoredAshParticle(colorParticleOption, clientLevel, x, y, z, 0.0, 0.0, 0.0, 1.0F, this.sprites);
        }
    }
}

/*
 * Registers the client factories that turn each mod particle type into a particle once the
 * particle engine hands over its sprite sets. Most types go to provider classes. The fire glaze
 * and fire nectar types are built by the static helpers below, which adjust vanilla drip
 * particles' colour, gravity and lifetime; the glaze helpers chain hang, fall and land stages by
 * naming the next type.
 */
package com.quadanix.multiverse.client.particles;

import com.quadanix.multiverse.core.particles.MultiverseParticleTypes;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.DripParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpellParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
@OnlyIn(Dist.CLIENT)
public class MultiverseParticles {
    @SubscribeEvent
    public static void register(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(MultiverseParticleTypes.DIMENSIONAL_PEARL.get(), DimensionalPearlParticle.Provider::new);
        // This provider is built without the sprite set, which the lambda receives but does not
        // use.
        event.registerSpriteSet(MultiverseParticleTypes.DIMENSIONAL_PEARL_UNSTABLE.get(), (sprites) -> new DimensionalPearlUnstableParticle.Provider());
        event.registerSpriteSet(MultiverseParticleTypes.COLORED_ASH.get(), ColoredAshParticle.Provider::new);
        event.registerSpriteSet(MultiverseParticleTypes.PEARL_STABILIZER.get(), PearlStabilizerParticle.Provider::new);
        event.registerSpriteSet(MultiverseParticleTypes.PEARL_STABILIZER_COPPER.get(), PearlStabilizerCopperParticle.Provider::new);
        // The outer lambda takes the sprite set and returns the provider; each particle gets one
        // sprite picked from that set after the helper builds it.
        event.registerSpriteSet(MultiverseParticleTypes.DRIPPING_FIRE_GLAZE.get(), (sprite) -> (particleTypeData, clientLevel, x, y, z, xAux, yAux, zAux) -> {
            var particle = createFireGlazeHangParticle(particleTypeData, clientLevel, x, y, z, xAux, yAux, zAux);
            particle.pickSprite(sprite);
            return particle;
        });
        event.registerSpriteSet(MultiverseParticleTypes.FALLING_FIRE_GLAZE.get(), (sprite) -> (particleTypeData, clientLevel, x, y, z, xAux, yAux, zAux) -> {
            var particle = createFireGlazeFallParticle(particleTypeData, clientLevel, x, y, z, xAux, yAux, zAux);
            particle.pickSprite(sprite);
            return particle;
        });
        event.registerSpriteSet(MultiverseParticleTypes.LANDING_FIRE_GLAZE.get(), (sprite) -> (particleTypeData, clientLevel, x, y, z, xAux, yAux, zAux) -> {
            var particle = createFireGlazeLandParticle(particleTypeData, clientLevel, x, y, z, xAux, yAux, zAux);
            particle.pickSprite(sprite);
            return particle;
        });
        event.registerSpriteSet(MultiverseParticleTypes.FALLING_FIRE_NECTAR.get(), (sprite) -> (particleTypeData, clientLevel, x, y, z, xAux, yAux, zAux) -> {
            var particle = createFireNectarFallParticle(particleTypeData, clientLevel, x, y, z, xAux, yAux, zAux);
            particle.pickSprite(sprite);
            return particle;
        });
        event.registerSpriteSet(MultiverseParticleTypes.SPARKFISH.get(), SparkfishProvider::new);
    }

    // SUPER JANKY WAY TO HANDLE GLAZE PARTICLES
    public static TextureSheetParticle createFireGlazeHangParticle(SimpleParticleType options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        DripParticle.DripHangParticle particle = new DripParticle.DripHangParticle(level, x, y, z, Fluids.EMPTY, MultiverseParticleTypes.FALLING_FIRE_GLAZE.get());
        particle.gravity *= 0.01F;
        particle.lifetime = 100;
        // Channels are written as 0 to 255 values divided by 255, the 0 to 1 range setColor takes;
        // the other glaze helpers use the same triple.
        particle.setColor(21f / 255f, 206f / 255f, 51f / 255f);
        return particle;
    }

    /**
     * Falling glaze names LANDING_FIRE_GLAZE as its next type and has its gravity set outright to
     * 0.01 rather than scaled.
     */
    public static TextureSheetParticle createFireGlazeFallParticle(SimpleParticleType options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        DripParticle.FallingParticle particle = new DripParticle.HoneyFallAndLandParticle(level, x, y, z, Fluids.EMPTY, MultiverseParticleTypes.LANDING_FIRE_GLAZE.get());
        particle.gravity = 0.01F;
        particle.setColor(21f / 255f, 206f / 255f, 51f / 255f);
        return particle;
    }

    public static TextureSheetParticle createFireGlazeLandParticle(SimpleParticleType options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        DripParticle.DripLandParticle particle = new DripParticle.DripLandParticle(level, x, y, z, Fluids.EMPTY);
        // Lifetime is 128 / (r * 0.8 + 0.2) for r in [0, 1): 640 ticks at r = 0, falling toward
        // 128 as r nears 1.
        particle.setLifetime((int)(128.0 / (Math.random() * 0.8 + 0.2)));
        particle.setColor(21f / 255f, 206f / 255f, 51f / 255f);
        return particle;
    }

    /**
     * Unlike the glaze helpers, this falling particle is built without a next type.
     */
    public static TextureSheetParticle createFireNectarFallParticle(SimpleParticleType options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        DripParticle.FallingParticle particle = new DripParticle.FallingParticle(level, x, y, z, Fluids.EMPTY);
        // Lifetime runs from 80 ticks at r = 0 down toward 16 as r nears 1.
        particle.lifetime = (int) (16.0 / (Math.random() * 0.8 + 0.2));
        particle.gravity = 0.007F;
        particle.setColor(87f / 255f, 240f / 255f, 51f / 255f);
        return particle;
    }

    @OnlyIn(Dist.CLIENT)
    public static class SparkfishProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;

        public SparkfishProvider(SpriteSet sprite) {
            this.sprite = sprite;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            Particle particle = new SpellParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprite);
            // The three speed arguments double as RGB colour, so speeds (1.0, 0.5, 0.0) give
            // colour (1, 0.5, 0) besides being passed to the constructor.
            particle.setColor((float) xSpeed, (float) ySpeed, (float) zSpeed);
            return particle;
        }
    }
}

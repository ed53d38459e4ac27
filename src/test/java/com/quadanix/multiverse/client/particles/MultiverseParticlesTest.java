/*
 * Adds each mod particle to the client level through addParticle, as game code would, and inspects
 * what the particle engine then holds: the class, the sprite from its definition and a texture
 * file on the classpath. A second test ticks the engine to follow the fire glaze drip from hanging
 * to falling to landing. Both clear and read the engine's own particle list.
 */
package com.quadanix.multiverse.client.particles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.core.particles.ColorParticleOption;
import com.quadanix.multiverse.core.particles.MultiverseParticleTypes;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.DripParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpellParticle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/**
 * The providers MultiverseParticles registers, reached as the game reaches them: a particle added
 * to the client level.
 */
class MultiverseParticlesTest {
    /**
     * Initialised before LEVEL, so the game is booted and Minecraft holds a client level when
     * LEVEL is read.
     */
    private static final MinecraftServer SERVER = TestServer.get();
    /** The local game's client level. */
    private static final ClientLevel LEVEL = Minecraft.getInstance().level;
    private final List<Particle> particles = Minecraft.getInstance().particleEngine.getParticles();

    /**
     * Each particle type makes its particle; those with a sprite set show the sprite their
     * definition names, which the client start loaded (an empty set would throw).
     */
    @Test
    void eachParticleTypeCreatesItsParticleWithItsDefinitionsSprite() throws ReflectiveOperationException {
        // The sprite field is private, so reflection reads the sprite each particle was given.
        Field sprite = TextureSheetParticle.class.getDeclaredField("sprite");
        sprite.setAccessible(true);
        // Insertion order keeps the checks in the listed order; the colored ash key is an option
        // carrying its colour, not a bare type.
        Map<ParticleOptions, Class<?>> expected = new LinkedHashMap<>();
        expected.put(MultiverseParticleTypes.DIMENSIONAL_PEARL.get(), DimensionalPearlParticle.class);
        expected.put(MultiverseParticleTypes.DIMENSIONAL_PEARL_UNSTABLE.get(), DimensionalPearlUnstableParticle.class);
        expected.put(new ColorParticleOption(new Vector3f(0.5F, 0.2F, 0.9F)), ColoredAshParticle.class);
        expected.put(MultiverseParticleTypes.PEARL_STABILIZER.get(), PearlStabilizerParticle.class);
        expected.put(MultiverseParticleTypes.PEARL_STABILIZER_COPPER.get(), PearlStabilizerCopperParticle.class);
        expected.put(MultiverseParticleTypes.DRIPPING_FIRE_GLAZE.get(), DripParticle.DripHangParticle.class);
        expected.put(MultiverseParticleTypes.FALLING_FIRE_GLAZE.get(), DripParticle.HoneyFallAndLandParticle.class);
        expected.put(MultiverseParticleTypes.LANDING_FIRE_GLAZE.get(), DripParticle.DripLandParticle.class);
        expected.put(MultiverseParticleTypes.FALLING_FIRE_NECTAR.get(), DripParticle.FallingParticle.class);
        expected.put(MultiverseParticleTypes.SPARKFISH.get(), SpellParticle.class);
        for (Map.Entry<ParticleOptions, Class<?>> entry : expected.entrySet()) {
            ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(entry.getKey().getType());
            // Cleared per type so exactly one new particle is expected, at index 0.
            particles.clear();
            LEVEL.addParticle(entry.getKey(), 7000, 100, 0, 0.1, 0.2, 0.3);
            assertEquals(1, particles.size(), id.toString());
            assertEquals(entry.getValue(), particles.get(0).getClass(), id.toString());
            if (entry.getKey() == MultiverseParticleTypes.DIMENSIONAL_PEARL_UNSTABLE.get()) continue; // its sprite is the item's
            // The sprite must equal one made from the particle's id, and for an id with path p the
            // file assets/multiverse/textures/particle/p.png must exist.
            assertEquals(new TextureAtlasSprite(id), sprite.get(particles.get(0)), id.toString());
            assertNotNull(getClass().getClassLoader().getResource("assets/multiverse/textures/particle/" + id.getPath() + ".png"), id.toString());
        }
    }

    @Test
    void fireGlazeHangsThenFallsThenLands() {
        particles.clear();
        LEVEL.addParticle(MultiverseParticleTypes.DRIPPING_FIRE_GLAZE.get(), 7000, 100, 0, 0, 0, 0);
        Particle hanging = particles.get(0);
        // The hanging drip lives 100 ticks; 101 engine ticks outlast it, and one falling particle
        // replaces it rather than joining it.
        assertEquals(100, hanging.lifetime);
        for (int i = 0; i <= 100; i++) Minecraft.getInstance().particleEngine.tick();
        assertInstanceOf(DripParticle.HoneyFallAndLandParticle.class, particles.get(0));
        assertEquals(1, particles.size());
        while (particles.get(0) instanceof DripParticle.HoneyFallAndLandParticle) Minecraft.getInstance().particleEngine.tick();
        // The loop above ticks until the falling particle leaves index 0, which happens when it
        // lands and hands over to the landing particle.
        assertInstanceOf(DripParticle.DripLandParticle.class, particles.get(0));
    }
}

// Stand-in for Minecraft's ParticleEngine: providers by particle type, their sprite sets loaded from the particle definitions, and the live particles they made.
package net.minecraft.client.particle;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final Map<ParticleType<?>, MutableSpriteSet> spriteSets = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    @Nullable
    private ClientLevel level;

    public void setLevel(@Nullable ClientLevel level) {
        this.level = level;
        particles.clear();
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        MutableSpriteSet sprites = spriteSets.computeIfAbsent(type, key -> new MutableSpriteSet());
        providers.put(type, registration.create(sprites));
    }

    /** As on a resource reload: fills each registered sprite set with the textures its definition, assets/NS/particles/NAME.json, lists. */
    public void reload() {
        spriteSets.forEach((type, sprites) -> {
            ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
            // Reads the definition straight from the classpath, whereas Minecraft goes through the
            // resource manager and stitches a particle atlas.
            try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json")) {
                if (in == null) return;
                sprites.sprites = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures").asList().stream().map(texture -> new TextureAtlasSprite(new ResourceLocation(texture.getAsString()))).toList();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        Particle particle = provider == null || level == null ? null : provider.createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
        // The particle is added at once, whereas Minecraft queues new particles until the next
        // tick and caps the count per render type.
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        for (Particle particle : List.copyOf(particles)) particle.tick();
        particles.removeIf(particle -> !particle.isAlive());
    }

    public List<Particle> getParticles() { return particles; }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    static class MutableSpriteSet implements SpriteSet {
        List<TextureAtlasSprite> sprites = List.of();

        /**
         * Clamps age to lifetime and lifetime to 1 or more, whereas Minecraft divides unclamped,
         * so age 5 at lifetime 0 throws there but picks index 0 here.
         */
        @Override
        public TextureAtlasSprite get(int age, int lifetime) { return sprites.get(Math.min(age, lifetime) * (sprites.size() - 1) / Math.max(lifetime, 1)); }

        @Override
        public TextureAtlasSprite get(RandomSource random) { return sprites.get(random.nextInt(sprites.size())); }
    }
}

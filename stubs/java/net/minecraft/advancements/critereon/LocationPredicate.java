// Stand-in for Minecraft's LocationPredicate: where an entity must be (biome, structure, dimension).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Only biome, structure and dimension exist here; Minecraft's LocationPredicate also checks
 * position, smokiness, light level, block and fluid.
 */
public record LocationPredicate(Optional<ResourceKey<Biome>> biome, Optional<ResourceKey<Structure>> structure, Optional<ResourceKey<Level>> dimension) {
    public JsonObject serializeToJson() {
        JsonObject json = new JsonObject();
        biome.ifPresent(key -> json.addProperty("biome", key.location().toString()));
        structure.ifPresent(key -> json.addProperty("structure", key.location().toString()));
        dimension.ifPresent(key -> json.addProperty("dimension", key.location().toString()));
        return json;
    }
    public static class Builder {
        private Optional<ResourceKey<Biome>> biome = Optional.empty();
        private Optional<ResourceKey<Structure>> structure = Optional.empty();
        private Optional<ResourceKey<Level>> dimension = Optional.empty();
        public static Builder inBiome(ResourceKey<Biome> biome) { Builder builder = new Builder(); builder.biome = Optional.of(biome); return builder; }
        public static Builder inStructure(ResourceKey<Structure> structure) { Builder builder = new Builder(); builder.structure = Optional.of(structure); return builder; }
        public static Builder inDimension(ResourceKey<Level> dimension) { Builder builder = new Builder(); builder.dimension = Optional.of(dimension); return builder; }
        public LocationPredicate build() { return new LocationPredicate(biome, structure, dimension); }
    }
}

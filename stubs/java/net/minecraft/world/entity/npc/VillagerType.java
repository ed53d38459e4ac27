// Stand-in for Minecraft's VillagerType: a named villager kind, by biome.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public final class VillagerType {
    public static final VillagerType PLAINS = new VillagerType("plains");
    /**
     * Empty here, so byBiome gives PLAINS. Minecraft maps biomes to types.
     */
    public static final Map<ResourceKey<Biome>, VillagerType> BY_BIOME = new HashMap<>();
    private final String name;

    public VillagerType(String name) { this.name = name; }
    public static VillagerType byBiome(Holder<Biome> biome) { return biome.unwrapKey().map(BY_BIOME::get).orElse(PLAINS); }
    @Override public String toString() { return name; }
}

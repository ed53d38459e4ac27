// Stand-in for Minecraft's PlayerAdvancements: the advancement criteria a player has been awarded.
package net.minecraft.server;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

import java.util.*;

public class PlayerAdvancements {
    private final Map<ResourceLocation, Set<String>> awarded = new HashMap<>();

    public boolean award(AdvancementHolder advancement, String criterion) {
        // This stub accepts any criterion name and grants no rewards, while Minecraft grants only
        // criteria the advancement defines.
        return awarded.computeIfAbsent(advancement.id(), k -> new LinkedHashSet<>()).add(criterion);
    }

    public Set<String> getAwarded(ResourceLocation advancement) { return awarded.getOrDefault(advancement, Set.of()); }
}

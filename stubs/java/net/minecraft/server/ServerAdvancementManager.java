// Stand-in for Minecraft's ServerAdvancementManager: the server's advancements by id.
package net.minecraft.server;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

import java.util.*;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

    public void add(AdvancementHolder advancement) { advancements.put(advancement.id(), advancement); }
    @Nullable public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }
}

// Stand-in for Minecraft's ResourceManager: finds resources by id across packs.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.ResourceLocation;

import java.io.InputStream;
import java.util.Optional;

public interface ResourceManager {
    ResourceManager EMPTY = id -> Optional.empty();

    Optional<InputStream> open(ResourceLocation id);
}

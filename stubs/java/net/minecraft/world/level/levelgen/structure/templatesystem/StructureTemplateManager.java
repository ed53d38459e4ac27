// Stand-in for Minecraft's StructureTemplateManager: loads structure templates (data/<namespace>/structures/<path>.nbt) from the classpath.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> templates = new HashMap<>();

    public Optional<StructureTemplate> get(ResourceLocation id) { return templates.computeIfAbsent(id, this::load); }
    private Optional<StructureTemplate> load(ResourceLocation id) {
        // Reads only classpath resources; Minecraft's manager also searches data packs and the
        // world's generated structures.
        try (InputStream in = StructureTemplateManager.class.getResourceAsStream("/data/" + id.getNamespace() + "/structures/" + id.getPath() + ".nbt")) {
            if (in == null) return Optional.empty();
            StructureTemplate template = new StructureTemplate();
            template.load(NbtIo.readCompressed(in, NbtAccounter.unlimitedHeap()));
            return Optional.of(template);
        } catch (IOException e) {
            return Optional.empty();
        }
    }
}

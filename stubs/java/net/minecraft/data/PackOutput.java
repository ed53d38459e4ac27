// Stand-in for Minecraft's PackOutput: the folder data generators write a pack into.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path outputFolder;
    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }
    public Path json(String kind, ResourceLocation id) { return outputFolder.resolve("data/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json"); }
    public static String dir(ResourceLocation registry) { return registry.getNamespace().equals("minecraft") ? registry.getPath() : registry.getNamespace() + "/" + registry.getPath(); }
}

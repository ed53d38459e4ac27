// Stand-in for Minecraft's PathPackResources: a pack read from a directory.
package net.minecraft.server.packs;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.Pack;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class PathPackResources implements PackResources {
    private final String name;
    private final Path root;

    /**
     * The isBuiltin flag is ignored in this stub, whereas Minecraft's pack keeps it and reports it
     * through isBuiltin.
     */
    public PathPackResources(String name, Path root, boolean isBuiltin) {
        this.name = name;
        this.root = root;
    }

    @Override
    @Nullable
    public InputStream getRootResource(String... path) throws IOException {
        Path p = root;
        for (String part : path) p = p.resolve(part);
        return Files.isRegularFile(p) ? Files.newInputStream(p) : null;
    }

    @Override
    @Nullable
    public InputStream getResource(PackType type, ResourceLocation id) throws IOException {
        return getRootResource(type.getDirectory(), id.getNamespace(), id.getPath());
    }

    public static class PathResourcesSupplier implements Pack.ResourcesSupplier {
        private final Path content;
        private final boolean isBuiltin;

        public PathResourcesSupplier(Path content, boolean isBuiltin) {
            this.content = content;
            this.isBuiltin = isBuiltin;
        }

        @Override public PackResources openPrimary(String id) { return new PathPackResources(id, content, isBuiltin); }
        @Override public PackResources openFull(String id, Pack.Info info) { return openPrimary(id); }
    }
}

// Stand-in for Minecraft's PackResources: the files of one pack.
package net.minecraft.server.packs;

import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.io.InputStream;

public interface PackResources extends AutoCloseable {
    @Nullable InputStream getRootResource(String... path) throws IOException;
    @Nullable InputStream getResource(PackType type, ResourceLocation id) throws IOException;

    /**
     * Closing does nothing by default in this stub, whereas Minecraft's interface leaves close to
     * each pack.
     */
    @Override default void close() {}
}

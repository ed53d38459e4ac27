// Stand-in for NeoForge's IModFile: a mod's file, where its resources are found.
package net.neoforged.neoforgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    Path findResource(String... path);
}

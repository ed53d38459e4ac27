// Stand-in for Minecraft's data run entry: loads the mod as a dedicated server, gathers its server data providers and writes their files.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class Main {
    public static void main(String[] args) {
        Path output = Path.of("src/generated/resources");
        // Only --output is read and every other argument is ignored, unlike Minecraft's data Main,
        // which parses options such as --server and --client.
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("--output")) output = Path.of(args[i + 1]);
        run(output);
        System.out.println("Data generated in " + output.toAbsolutePath().normalize());
    }

    public static void run(Path output) {
        net.minecraft.server.Main.loadMods(Path.of("run"), Dist.DEDICATED_SERVER);
        DataGenerator generator = new DataGenerator(output);
        CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(new RegistryAccess.ImmutableRegistryAccess(List.of()));
        net.minecraft.server.Main.modBus.post(new GatherDataEvent(generator, lookup, new ExistingFileHelper(), true));
        generator.run();
    }
}

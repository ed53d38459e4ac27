// Stand-in for Minecraft's DataGenerator: builds providers against one PackOutput and runs those that should run.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();
    public DataGenerator(Path outputFolder) { this.packOutput = new PackOutput(outputFolder); }
    public <T extends DataProvider> T addProvider(boolean run, DataProvider.Factory<T> factory) { T provider = factory.create(packOutput); if (run) providers.add(provider); return provider; }
    /**
     * This runs the providers in turn, without Minecraft's output cache.
     */
    public void run() { for (DataProvider provider : providers) provider.run(); }
}

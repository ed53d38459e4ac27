// Stand-in for NeoForge's AdvancementProvider: runs advancement generators and writes the advancements they save.
package net.neoforged.neoforge.common.data;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

/**
 * Generators run one after another, and an advancement saved with an id that was already written
 * raises no error, unlike Minecraft's provider, which throws on a duplicate.
 */
public class AdvancementProvider implements DataProvider {
    protected final PackOutput output;
    protected final CompletableFuture<HolderLookup.Provider> registries;
    protected final ExistingFileHelper existingFileHelper;
    protected final List<AdvancementGenerator> generators;
    public AdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, ExistingFileHelper existingFileHelper, List<AdvancementGenerator> generators) {
        this.output = output;
        this.registries = registries;
        this.existingFileHelper = existingFileHelper;
        this.generators = generators;
    }
    @Override public String getName() { return "Advancements"; }
    @Override public void run() {
        for (AdvancementGenerator generator : generators)
            generator.generate(registries.join(), holder -> DataProvider.saveStable(holder.value().serializeToJson(), output.json("advancements", holder.id())), existingFileHelper);
    }
    public interface AdvancementGenerator {
        void generate(HolderLookup.Provider registries, Consumer<AdvancementHolder> saver, ExistingFileHelper existingFileHelper);
    }
}

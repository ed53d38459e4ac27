// Stand-in for Minecraft's TagsProvider: collects each tag's entries as the JSON "values" array a tag file holds.
package net.minecraft.data.tags;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import org.jetbrains.annotations.Nullable;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;
    protected final Map<ResourceLocation, JsonArray> builders = new LinkedHashMap<>();
    protected final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();
    /**
     * The ExistingFileHelper is ignored here, unlike NeoForge, whose TagsProvider uses it to check
     * that referenced tags exist.
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.output = output; this.registryKey = registryKey; this.lookupProvider = lookupProvider; this.modId = modId;
    }
    protected abstract void addTags(HolderLookup.Provider provider);
    protected TagAppender<T> tag(TagKey<T> tag) { return new TagAppender<>(getOrCreateRawBuilder(tag)); }
    protected JsonArray getOrCreateRawBuilder(TagKey<T> tag) { return builders.computeIfAbsent(tag.location(), id -> new JsonArray()); }
    public CompletableFuture<TagLookup<T>> contentsGetter() { return contents; }
    protected void build() { addTags(lookupProvider.join()); }
    @Override public void run() {
        build();
        contents.complete(tag -> Optional.ofNullable(builders.get(tag.location())));
        ResourceLocation registry = registryKey.location();
        String dir = "tags/" + (registry.getNamespace().equals("minecraft") && Set.of("block", "item", "entity_type", "game_event", "fluid").contains(registry.getPath()) ? registry.getPath() + "s" : PackOutput.dir(registry));
        // Tags are written without checking that their entries exist in the registry, unlike
        // Minecraft, which fails the run on missing references.
        for (Map.Entry<ResourceLocation, JsonArray> tag : builders.entrySet()) {
            JsonObject json = new JsonObject();
            json.add("values", tag.getValue());
            DataProvider.saveStable(json, output.json(dir, tag.getKey()));
        }
    }
    @Override public String getName() { return "Tags for " + registryKey.location() + " mod id " + modId; }
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<JsonArray>> {}
    public static class TagAppender<T> {
        protected final JsonArray builder;
        protected TagAppender(JsonArray builder) { this.builder = builder; }
        @SafeVarargs public final TagAppender<T> add(ResourceKey<T>... keys) { for (ResourceKey<T> key : keys) builder.add(key.location().toString()); return this; }
        public TagAppender<T> addOptional(ResourceLocation id) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id.toString());
            entry.addProperty("required", false);
            builder.add(entry);
            return this;
        }
        public TagAppender<T> addTag(TagKey<T> tag) { builder.add("#" + tag.location()); return this; }
        @SuppressWarnings("unchecked") public TagAppender<T> addTags(TagKey<T>... tags) { for (TagKey<T> tag : tags) addTag(tag); return this; }
    }
}

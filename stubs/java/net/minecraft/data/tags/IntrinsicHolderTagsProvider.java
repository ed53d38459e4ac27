// Stand-in for Minecraft's IntrinsicHolderTagsProvider: tags filled with values, turned into ids by a key extractor.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import org.jetbrains.annotations.Nullable;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final Function<T, ResourceKey<T>> keyExtractor;
    public IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, Function<T, ResourceKey<T>> keyExtractor, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, registryKey, lookupProvider, modId, existingFileHelper);
        this.keyExtractor = keyExtractor;
    }
    @Override protected IntrinsicTagAppender<T> tag(TagKey<T> tag) { return new IntrinsicTagAppender<>(getOrCreateRawBuilder(tag), keyExtractor); }
    public static class IntrinsicTagAppender<T> extends TagsProvider.TagAppender<T> {
        private final Function<T, ResourceKey<T>> keyExtractor;
        IntrinsicTagAppender(JsonArray builder, Function<T, ResourceKey<T>> keyExtractor) { super(builder); this.keyExtractor = keyExtractor; }
        @SafeVarargs public final IntrinsicTagAppender<T> add(T... values) { for (T value : values) builder.add(keyExtractor.apply(value).location().toString()); return this; }
        @Override public IntrinsicTagAppender<T> addTag(TagKey<T> tag) { super.addTag(tag); return this; }
        @SafeVarargs @Override public final IntrinsicTagAppender<T> addTags(TagKey<T>... tags) { super.addTags(tags); return this; }
    }
}

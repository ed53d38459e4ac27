// Stand-in for Minecraft's ItemTagsProvider: item tags, plus block tags to copy into item tags of the same entries.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    protected final CompletableFuture<TagsProvider.TagLookup<Block>> blockTags;
    protected final Map<TagKey<Block>, TagKey<Item>> tagsToCopy = new LinkedHashMap<>();
    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, Registries.ITEM, lookupProvider, item -> BuiltInRegistries.ITEM.getResourceKey(item).orElseThrow(), modId, existingFileHelper);
        this.blockTags = blockTags;
    }
    @Override protected void build() {
        super.build();
        TagsProvider.TagLookup<Block> lookup = blockTags.join();
        // A block tag with no entries leaves the item tag empty here; Minecraft's provider throws
        // for a missing block tag.
        tagsToCopy.forEach((blockTag, itemTag) -> { JsonArray values = getOrCreateRawBuilder(itemTag); lookup.apply(blockTag).ifPresent(values::addAll); });
    }
    protected void copy(TagKey<Block> blockTag, TagKey<Item> itemTag) { tagsToCopy.put(blockTag, itemTag); }
}

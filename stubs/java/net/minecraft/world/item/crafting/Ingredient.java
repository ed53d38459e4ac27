// Stand-in for Minecraft's Ingredient: a test for stacks, by listed items or by an item tag (JSON {"item": id} or {"tag": id}).
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import org.jetbrains.annotations.Nullable;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), null);
    /**
     * Reads only one object, and a tag wins if both keys are set; Minecraft's codec also takes a
     * list of entries and rejects an entry that has both keys.
     */
    public static final Codec<Ingredient> CODEC_NONEMPTY = RecordCodecBuilder.<Ingredient>create(i -> i.group(
            BuiltInRegistries.ITEM.byNameCodec().optionalFieldOf("item").forGetter(g -> g.items.stream().findFirst()),
            ResourceLocation.CODEC.optionalFieldOf("tag").forGetter(g -> Optional.ofNullable(g.tag).map(TagKey::location)))
            .apply(i, (item, tag) -> tag.map(t -> of(TagKey.create(Registries.ITEM, t))).orElseGet(() -> item.map(Ingredient::of).orElse(EMPTY))))
            .flatXmap(g -> g.isEmpty() ? DataResult.error(() -> "Item array cannot be empty, at least one item must be defined") : DataResult.success(g), DataResult::success);
    private final List<Item> items;
    @Nullable private final TagKey<Item> tag;

    private Ingredient(List<Item> items, @Nullable TagKey<Item> tag) { this.items = items; this.tag = tag; }

    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), null); }
    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }

    @Override public boolean test(@Nullable ItemStack stack) { return stack != null && (tag != null ? stack.is(tag) : items.isEmpty() ? stack.isEmpty() : items.contains(stack.getItem())); }
    public boolean isEmpty() { return tag == null && items.isEmpty(); }
}

// Stand-in for Minecraft's TrimPattern: a datapack entry naming the pattern's asset, its template item and its name.
package net.minecraft.world.item.armortrim;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public record TrimPattern(ResourceLocation assetId, Holder<Item> templateItem, Component description, boolean decal) {
    public static final Codec<TrimPattern> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.CODEC.fieldOf("asset_id").forGetter(TrimPattern::assetId),
            BuiltInRegistries.ITEM.holderByNameCodec().fieldOf("template_item").forGetter(TrimPattern::templateItem),
            ComponentSerialization.CODEC.fieldOf("description").forGetter(TrimPattern::description),
            Codec.BOOL.optionalFieldOf("decal", false).forGetter(TrimPattern::decal)).apply(i, TrimPattern::new));
}

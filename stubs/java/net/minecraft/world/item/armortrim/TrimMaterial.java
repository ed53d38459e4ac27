// Stand-in for Minecraft's TrimMaterial: a datapack entry naming the trim colour's asset, its smithing item and its name (armor overrides are not read from data).
package net.minecraft.world.item.armortrim;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.world.item.Item;

public record TrimMaterial(String assetName, Holder<Item> ingredient, float itemModelIndex, Map<String, String> overrideArmorMaterials, Component description) {
    public static final Codec<TrimMaterial> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.fieldOf("asset_name").forGetter(TrimMaterial::assetName),
            BuiltInRegistries.ITEM.holderByNameCodec().fieldOf("ingredient").forGetter(TrimMaterial::ingredient),
            Codec.FLOAT.fieldOf("item_model_index").forGetter(TrimMaterial::itemModelIndex),
            ComponentSerialization.CODEC.fieldOf("description").forGetter(TrimMaterial::description))
            .apply(i, (asset, ingredient, index, description) -> new TrimMaterial(asset, ingredient, index, Map.of(), description)));
}

// Stand-in for Minecraft's BakedModel: the item model picked for a stack, here the values its overrides are chosen by.
package net.minecraft.client.resources.model;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * A record of the stack here, unlike Minecraft's interface of quads and overrides.
 */
public record BakedModel(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
    public float getProperty(ResourceLocation id) {
        ItemPropertyFunction function = ItemProperties.getProperty(stack.getItem(), id);
        return function == null ? 0.0F : function.call(stack, level, entity, seed);
    }

    public TextureAtlasSprite getParticleIcon() { return new TextureAtlasSprite(BuiltInRegistries.ITEM.getKey(stack.getItem())); }
}

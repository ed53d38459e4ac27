package com.quadanix.multiverse.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * An item property whose value is passed on as it is, without the usual clamp to 0..1, for
 * properties whose model overrides select on larger numbers.
 */
@OnlyIn(Dist.CLIENT)
public class MultiverseItemPropertyFunction implements ClampedItemPropertyFunction {
    private final ItemPropertyFunction function;

    public MultiverseItemPropertyFunction(ItemPropertyFunction function) {
        this.function = function;
    }

    /**
     * ClampedItemPropertyFunction normally clamps unclampedCall to 0..1. Passing it through
     * instead lets values such as 2 or 3 reach the model overrides.
     */
    @Override
    public float call(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
        return this.unclampedCall(stack, level, entity, seed);
    }

    @Override
    public float unclampedCall(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
        // Whatever the wrapped function returns, negative values included, reaches the overrides
        // unchanged.
        return this.function.call(stack, level, entity, seed);
    }
}

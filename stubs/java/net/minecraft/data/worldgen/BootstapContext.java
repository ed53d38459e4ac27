// Stand-in for Minecraft's BootstapContext: where a registry bootstrap puts its entries.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public interface BootstapContext<T> {
    Holder.Reference<T> register(ResourceKey<T> key, T value);
}

// Stand-in for Minecraft's VariantHolder.
package net.minecraft.world.entity;

public interface VariantHolder<T> {
    void setVariant(T variant);
    T getVariant();
}

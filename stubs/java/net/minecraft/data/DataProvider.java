// Stand-in for Minecraft's DataProvider: one data generator step, built from a PackOutput by its Factory.
package net.minecraft.data;

public interface DataProvider {
    String getName();
    @FunctionalInterface
    interface Factory<T extends DataProvider> {
        T create(PackOutput output);
    }
}

package com.quadanix.multiverse.world.level.biome;

/**
 * Hook for biome-source presets, called once while the mod is constructed. The mod's dimensions
 * list their biomes in their data files, so no preset is added from code.
 */
public class MultiverseBiomePresets {
    /**
     * Has no body, so calling it changes nothing.
     */
    public static void register() {
    }
}

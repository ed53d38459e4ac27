/*
 * Declares a common config with two boolean switches in a section named after the mod id, both
 * defaulting to false, and exposes their current values. initialize must run before either getter,
 * because the value fields stay null until it builds and registers the spec.
 */
package com.quadanix.multiverse.config;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class IntoTheMultiverseConfig {
    public static ModConfigSpec.BooleanValue SMOLDERING_BLOCK_SUPER_MODE;
    public static ModConfigSpec.BooleanValue CLUCKSHROOM_EGG_CRACKED;
    public static void initialize() {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.push(IntoTheMultiverse.MOD_ID);
        SMOLDERING_BLOCK_SUPER_MODE = builder.comment("Smoldering blocks create a smoke tower.").define("smolderingBlockSuperMode", false);
        CLUCKSHROOM_EGG_CRACKED = builder.comment("Cluckshroom eggs create 64 adult chickens.").define("cluckshroomEggCracked", false);
        builder.pop();

        // The COMMON type means these values are loaded on both client and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, builder.build());
    }

    public static boolean isSmolderingBlockSuperMode() {
        return SMOLDERING_BLOCK_SUPER_MODE.get();
    }

    public static boolean isCluckshroomEggCracked() {
        return CLUCKSHROOM_EGG_CRACKED.get();
    }
}

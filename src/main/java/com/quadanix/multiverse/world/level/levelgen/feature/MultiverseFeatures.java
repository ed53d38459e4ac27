/*
 * Registers the mod's world-generation features with a deferred register under the multiverse
 * namespace. Each constant is a holder whose feature is built by its supplier only when the
 * registry event fires. For that to happen, register(IEventBus) must be called with the mod event
 * bus during setup. Each feature is paired with its configuration codec, which decodes the config
 * JSON that data-driven configured features supply.
 */
package com.quadanix.multiverse.world.level.levelgen.feature;

import com.quadanix.multiverse.world.level.levelgen.feature.configurations.BeaverDamFeatureConfiguration;
import com.quadanix.multiverse.world.level.levelgen.feature.configurations.MultipleAttemptSingleRandomFeatureConfiguration;
import com.quadanix.multiverse.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MultiverseFeatures {
    /**
     * The namespace is written out here, so feature ids become multiverse:structure,
     * multiverse:beaver_dam and so on; they must match the ids used in data files.
     */
    public static final DeferredRegister<Feature<?>> REGISTER = DeferredRegister.create(Registries.FEATURE, "multiverse");

    /**
     * Calling get() on these holders before registration has run fails, so reach the features only
     * after the registry event.
     */
    public static final DeferredHolder<Feature<?>, Feature<StructureFeatureConfiguration>> STRUCTURE = register("structure", () -> new StructureFeature(StructureFeatureConfiguration.CODEC));
    public static final DeferredHolder<Feature<?>, Feature<BeaverDamFeatureConfiguration>> BEAVER_DAM = register("beaver_dam", () -> new BeaverDamFeature(BeaverDamFeatureConfiguration.CODEC));
    public static final DeferredHolder<Feature<?>, Feature<MultipleAttemptSingleRandomFeatureConfiguration>> MULTIPLE_ATTEMPT_SINGLE_RANDOM = register("multiple_attempt_single_random", () -> new MultipleAttemptSingleRandomFeature(MultipleAttemptSingleRandomFeatureConfiguration.CODEC));
    public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> SCORCHING_DESERT_WELL = register("scorching_desert_well", () -> new ScorchingDesertWellFeature(NoneFeatureConfiguration.CODEC));
    public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> ASH_LAYER = register("ash_layer", () -> new AshLayerFeature(NoneFeatureConfiguration.CODEC));

    /**
     * Returns the typed holder so each constant keeps its own configuration type instead of a
     * wildcard.
     */
    private static <T extends FeatureConfiguration> DeferredHolder<Feature<?>, Feature<T>> register(final String id, final Supplier<Feature<T>> supplier) {
        return REGISTER.register(id, supplier);
    }

    /**
     * Hooks the register to the bus; without this call none of the features above are ever
     * created.
     */
    public static void register(IEventBus bus) {
        REGISTER.register(bus);
    }
}

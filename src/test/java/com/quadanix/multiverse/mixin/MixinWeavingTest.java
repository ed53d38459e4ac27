/*
 * Calls vanilla entry points directly and expects the mod's hooks to change what they return. The
 * feature flag registry is expected to know the mod's experimental flag, without it being among
 * the default flags. Looking up the choice type for the mod's regal tiger id returns null, while
 * pig still resolves. The POI lookups map the pearl stabilizer to the adventurer POI and count the
 * crispbee nest as a POI block, with stone as a control.
 */
package com.quadanix.multiverse.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.ai.village.poi.MultiversePoiTypes;
import com.quadanix.multiverse.world.flag.MultiverseFeatureFlags;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;

import java.util.Optional;

import net.minecraft.Util;
import net.minecraft.util.datafix.fixes.References;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/**
 * The mixins are woven into their targets by the build, so calling the target runs the hook.
 */
class MixinWeavingTest {
    @Test
    void featureFlagRegistryGetsTheExperimentalFlag() {
        // The registry's name map is keyed by the mod's namespaced id.
        assertNotNull(FeatureFlags.REGISTRY.names.get(IntoTheMultiverse.id("experimental")));
        assertNotNull(MultiverseFeatureFlags.EXPERIMENTAL);
        // The flag exists but is not among the default flags.
        assertFalse(FeatureFlags.DEFAULT_FLAGS.contains(MultiverseFeatureFlags.EXPERIMENTAL));
    }

    @Test
    void cancellingHeadHookChangesTheResult() {
        // Null for the mod's entity id; the pig lookup shows that vanilla ids still resolve.
        assertNull(Util.fetchChoiceType(References.ENTITY_TREE, "multiverse:regal_tiger"));
        assertNotNull(Util.fetchChoiceType(References.ENTITY_TREE, "minecraft:pig"));
    }

    @Test
    void returnHookReplacesTheValue() {
        // Called only for its side effect; the result is unused, and the block and POI lookups
        // below run after it.
        TestServer.get();
        assertEquals(Optional.of(MultiversePoiTypes.ADVENTURER), PoiTypes.forState(MultiverseBlocks.PEARL_STABILIZER.get().defaultBlockState()));
        assertTrue(PoiTypes.hasPoi(MultiverseBlocks.CRISPBEE_NEST.get().defaultBlockState()));
        // Stone is a control that still has no POI.
        assertFalse(PoiTypes.hasPoi(Blocks.STONE.defaultBlockState()));
    }
}

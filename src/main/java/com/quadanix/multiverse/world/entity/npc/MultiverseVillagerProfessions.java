/*
 * Registers the mod's villager professions in a deferred register under the "multiverse"
 * namespace, and declares a profession tag key. The private register overloads narrow step by
 * step. A POI key becomes two predicates that both test for that key, then a call with empty
 * requested-item and secondary-POI sets, and the last overload queues a supplier that builds the
 * VillagerProfession. The public register(IEventBus) attaches the register to the mod event bus so
 * the queued entries get created.
 */
package com.quadanix.multiverse.world.entity.npc;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.sounds.MultiverseSoundEvents;
import com.quadanix.multiverse.world.entity.ai.village.poi.MultiversePoiTypes;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.Nullable;

public class MultiverseVillagerProfessions {
    public static final DeferredRegister<VillagerProfession> REGISTER = DeferredRegister.create(Registries.VILLAGER_PROFESSION, "multiverse");
    /**
     * This field must stay below REGISTER: static fields initialise top to bottom, and register
     * reads REGISTER, which would still be null if this field came first.
     */
    public static final DeferredHolder<VillagerProfession, VillagerProfession> ADVENTURER = register("adventurer", MultiversePoiTypes.ADVENTURER.getKey(), MultiverseSoundEvents.VILLAGER_WORK_ADVENTURER);

    private static DeferredHolder<VillagerProfession, VillagerProfession> register(String id, ResourceKey<PoiType> poiType, @Nullable Holder<SoundEvent> workSound) {
        // The same key test serves as both the held and the acquirable POI predicate.
        return register(id, poi -> poi.is(poiType), poi -> poi.is(poiType), workSound);
    }

    private static DeferredHolder<VillagerProfession, VillagerProfession> register(String id, Predicate<Holder<PoiType>> heldPoi, Predicate<Holder<PoiType>> acquirablePoi, @Nullable Holder<SoundEvent> workSound) {
        return register(id, heldPoi, acquirablePoi, ImmutableSet.of(), ImmutableSet.of(), workSound);
    }

    private static DeferredHolder<VillagerProfession, VillagerProfession> register(String id, Predicate<Holder<PoiType>> heldPoi, Predicate<Holder<PoiType>> acquirablePoi, ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, @Nullable Holder<SoundEvent> workSound) {
        // The work sound holder is only unwrapped inside the supplier, when the registry builds
        // the entry, so it need not be bound at class load. A null holder gives a profession whose
        // work sound is null.
        return REGISTER.register(id, () -> new VillagerProfession(IntoTheMultiverse.id(id).toString(), heldPoi, acquirablePoi, requestedItems, secondaryPoi, workSound != null ? workSound.value() : null));
    }

    public static void register(IEventBus modEventBus) {
        REGISTER.register(modEventBus);
    }

    private static Int2ObjectMap<List<VillagerTrades.ItemListing>> toIntMap(ImmutableMap<Integer, List<VillagerTrades.ItemListing>> trades) {
        return new Int2ObjectOpenHashMap<>(trades);
    }

    public static class Tags {
        public static final TagKey<VillagerProfession> GLOWING = MultiverseVillagerProfessions.REGISTER.createTagKey("glowing");
    }
}

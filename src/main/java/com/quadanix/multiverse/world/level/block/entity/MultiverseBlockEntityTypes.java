/*
 * Registers the mod's block entity types under the "multiverse" namespace, pairing each type's
 * constructor with the block or blocks it may sit on. Each public holder is filled in lazily when
 * the deferred register runs, so register(IEventBus) must be called before any holder is read.
 */
package com.quadanix.multiverse.world.level.block.entity;

import com.quadanix.multiverse.world.level.block.MultiverseBlocks;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MultiverseBlockEntityTypes {
    /**
     * Entries added here are only created once this register has been attached to an event bus and
     * the registry event fires.
     */
    public static final DeferredRegister<BlockEntityType<?>> REGISTER = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "multiverse");

    /**
     * The supplier calls MultiverseBlocks...get() when it runs, so the block must already be
     * registered by then; build(null) passes no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PearlStabilizerBlockEntity>> PEARL_STABILIZER = register("pearl_stabilizer", () -> BlockEntityType.Builder.of(PearlStabilizerBlockEntity::new, MultiverseBlocks.PEARL_STABILIZER.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RegalTigerCarpetBlockEntity>> REGAL_TIGER_CARPET = register("regal_tiger_carpet", () -> BlockEntityType.Builder.of(RegalTigerCarpetBlockEntity::new, MultiverseBlocks.REGAL_TIGER_CARPET.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RegalTigerCarpetMultiBlockEntity>> REGAL_TIGER_CARPET_PART = register("regal_tiger_carpet_part", () -> BlockEntityType.Builder.of(RegalTigerCarpetMultiBlockEntity::new, MultiverseBlocks.REGAL_TIGER_CARPET_PART.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SmolderingBlockEntity>> SMOLDERING_BLOCK = register("smoldering_block", () -> BlockEntityType.Builder.of(SmolderingBlockEntity::new, MultiverseBlocks.SMOLDERING_BLOCK.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ForgottenIdolBlockEntity>> FORGOTTEN_IDOL = register("forgotten_idol", () -> BlockEntityType.Builder.of(ForgottenIdolBlockEntity::new, MultiverseBlocks.FORGOTTEN_IDOL.get()).build(null));
    /**
     * One type serves both the nest and the hive block, so either block can hold a
     * CrispbeeHiveBlockEntity.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CrispbeeHiveBlockEntity>> CRISPBEE_HIVE = register("crispbee_hive", () -> BlockEntityType.Builder.of(CrispbeeHiveBlockEntity::new, MultiverseBlocks.CRISPBEE_NEST.get(), MultiverseBlocks.CRISPBEE_HIVE.get()).build(null));

    /**
     * Private overload that keeps the concrete type T in the returned holder, so callers get
     * BlockEntityType<T> rather than a wildcard.
     */
    private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(String id, Supplier<BlockEntityType<T>> supplier) {
        return REGISTER.register(id, supplier);
    }

    /**
     * Must receive the mod event bus during mod construction; until this runs, none of the holders
     * above is bound to a registered type.
     */
    public static void register(IEventBus bus) {
        REGISTER.register(bus);
    }
}

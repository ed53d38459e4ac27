/*
 * Boots the mod: the constructor attaches every content register to the mod event bus and sets up
 * the common config, while event handlers add built-in packs, the dimension command and per-tick
 * player upkeep. Pack discovery branches by pack type. For client resources it fetches a
 * downloadable pack before offering it, and for server data it serves an experimental data pack
 * from inside the mod jar. Each server-side player tick first drops a stale link to a forgotten
 * idol, then unlocks the current dimension once that dimension has a world identification entry.
 */
package com.quadanix.multiverse.common;

import com.quadanix.multiverse.client.IntoTheMultiverseClient;
import com.quadanix.multiverse.config.IntoTheMultiverseConfig;
import com.quadanix.multiverse.core.particles.MultiverseParticleTypes;
import com.quadanix.multiverse.core.registries.MultiverseBuiltInRegistries;
import com.quadanix.multiverse.core.registries.MultiverseRegistries;
import com.quadanix.multiverse.network.syncher.MultiverseEntityDataSerializers;
import com.quadanix.multiverse.server.commands.DimensionCommand;
import com.quadanix.multiverse.sounds.MultiverseSoundEvents;
import com.quadanix.multiverse.stats.MultiverseStats;
import com.quadanix.multiverse.world.effect.MultiverseMobEffects;
import com.quadanix.multiverse.world.entity.MultiverseEntityComponents;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.entity.ai.memory.MultiverseMemoryModuleTypes;
import com.quadanix.multiverse.world.entity.ai.sensing.MultiverseSensorTypes;
import com.quadanix.multiverse.world.entity.ai.village.poi.MultiversePoiTypes;
import com.quadanix.multiverse.world.entity.component.ForgottenIdolComponent;
import com.quadanix.multiverse.world.entity.component.UnlockedDimensionsComponent;
import com.quadanix.multiverse.world.entity.npc.MultiverseVillagerProfessions;
import com.quadanix.multiverse.world.entity.npc.MultiverseVillagerTypes;
import com.quadanix.multiverse.world.inventory.MultiverseMenuTypes;
import com.quadanix.multiverse.world.item.MultiverseCreativeModeTabs;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.item.alchemy.MultiversePotions;
import com.quadanix.multiverse.world.item.crafting.MultiverseRecipeSerializers;
import com.quadanix.multiverse.world.item.crafting.MultiverseRecipeTypes;
import com.quadanix.multiverse.world.item.enchantment.MultiverseEnchantments;
import com.quadanix.multiverse.world.level.biome.MultiverseBiomePresets;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;
import com.quadanix.multiverse.world.level.block.state.properties.MultiverseBlockSetTypes;
import com.quadanix.multiverse.world.level.block.state.properties.MultiverseWoodTypes;
import com.quadanix.multiverse.world.level.levelgen.feature.MultiverseFeatures;
import com.quadanix.multiverse.world.level.levelgen.placement.MultiversePlacementModifierTypes;

import java.io.IOException;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraft.world.level.block.entity.BannerPatterns;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.TickEvent;
import net.neoforged.neoforgespi.locating.IModFile;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The annotation value is the MOD_ID constant, so the loader ties this class to the mod and
 * constructs it with the mod's own event bus.
 */
@Mod(IntoTheMultiverse.MOD_ID)
public class IntoTheMultiverse {
    public static final String MOD_ID = "multiverse";
    public static final String MOD_NAME = "Into the Multiverse";
    public static final String MOD_VERSION = "0.2.0-snapshot.4";
    public static final Logger LOGGER = LogManager.getLogger(IntoTheMultiverse.MOD_NAME);

    /**
     * Registering this instance first lets addPackFinders, an instance handler, receive
     * AddPackFindersEvent from the mod bus; the static Events class is picked up separately
     * through its own annotation.
     */
    public IntoTheMultiverse(IEventBus bus) {
        LOGGER.info("Initializing {} version {}...", MOD_NAME, MOD_VERSION);

        bus.register(this);

        FeatureFlags.REGISTRY.allFlags();
        // Each register call attaches a deferred register to the bus, so its entries are created
        // when the registry events fire rather than here; the block set types, wood types and
        // biome presets take no bus.
        MultiverseBuiltInRegistries.register(bus);
        MultiverseSoundEvents.register(bus);
        MultiverseBlockSetTypes.register();
        MultiverseWoodTypes.register();
        MultiverseMenuTypes.register(bus);
        MultiverseFeatures.register(bus);
        MultiversePlacementModifierTypes.register(bus);
        MultiverseMemoryModuleTypes.register(bus);
        MultiverseSensorTypes.register(bus);
        MultiverseEntityComponents.register(bus);
        MultiverseEntityDataSerializers.register(bus);
        MultiverseEntityTypes.register(bus);
        MultiverseBlockEntityTypes.register(bus);
        MultiverseBlocks.register(bus);
        MultiversePoiTypes.register(bus);
        MultiverseItems.register(bus);
        MultiverseRecipeTypes.register(bus);
        MultiverseRecipeSerializers.register(bus);
        MultiverseParticleTypes.register(bus);
        MultiverseVillagerTypes.register(bus);
        MultiverseVillagerProfessions.register(bus);
        MultiverseEnchantments.register(bus);
        MultiverseCreativeModeTabs.register(bus);
        MultiverseMobEffects.register(bus);
        MultiversePotions.register(bus);
        MultiverseStats.register(bus);

        MultiverseBiomePresets.register();

        // Config is registered last; the IntoTheMultiverseConfig getters read null fields until
        // this has run.
        IntoTheMultiverseConfig.initialize();
    }
    /**
     * Builds a fresh stack on every call, so callers can change it without affecting other copies.
     */
    public static ItemStack getVillagerBannerInstance() {
        ItemStack itemStack = new ItemStack(Items.WHITE_BANNER);
        CompoundTag compoundTag = new CompoundTag();

        // Six layers are drawn in order over the white base, each over the ones before it: a green
        // rhombus, an orange bottom stripe, a brown centre stripe, a gray middle stripe, an orange
        // top half and a black border.
        ListTag listTag = new BannerPattern.Builder().addPattern(BannerPatterns.RHOMBUS_MIDDLE, DyeColor.GREEN).addPattern(BannerPatterns.STRIPE_BOTTOM, DyeColor.ORANGE).addPattern(BannerPatterns.STRIPE_CENTER, DyeColor.BROWN).addPattern(BannerPatterns.STRIPE_MIDDLE, DyeColor.GRAY).addPattern(BannerPatterns.HALF_HORIZONTAL, DyeColor.ORANGE).addPattern(BannerPatterns.BORDER, DyeColor.BLACK).toListTag();
        compoundTag.put("Patterns", listTag);
        // The pattern list is stored as the item's banner block entity data under the Patterns
        // key, so a placed banner keeps it.
        BlockItem.setBlockEntityData(itemStack, BlockEntityType.BANNER, compoundTag);
        // Hiding the additional tooltip part keeps the pattern list out of the tooltip, and the
        // name reuses the vanilla ominous banner translation key, styled gold.
        itemStack.hideTooltipPart(ItemStack.TooltipPart.ADDITIONAL);
        itemStack.setHoverName(Component.translatable("block.minecraft.ominous_banner").withStyle(ChatFormatting.GOLD));

        return itemStack;
    }

    /**
     * Puts a path into the mod namespace; for example, id("sparkfish") gives multiverse:sparkfish.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    /**
     * With no bus given, the annotation subscribes these static methods to the game event bus
     * rather than the mod bus.
     */
    @Mod.EventBusSubscriber
    public static class Events {
        @SubscribeEvent
        public static void registerCommands(RegisterCommandsEvent event) {
            // Adds the dimension command each time the command dispatcher is built.
            DimensionCommand.register(event.getDispatcher());
        }

        @SubscribeEvent
        public static void playerTick(TickEvent.PlayerTickEvent event) {
            // A client-side player has no server here, so only the server copy runs the upkeep
            // below, which also keeps the later getServer() calls non-null.
            if(event.player.getServer() == null) return;

            if(event.phase == TickEvent.Phase.START) {
                // Example: if the stored dimension no longer resolves, getLevel yields null, the
                // Optional is empty and the link is cleared; the same happens when the stored
                // position holds no forgotten idol block entity.
                ForgottenIdolComponent linkedIdolData = ForgottenIdolComponent.get(event.player);

                // Drop the link once the idol block entity, or its dimension, no longer exists
                if(linkedIdolData.idolPos != null && linkedIdolData.idolDimension != null && Optional.ofNullable(event.player.getServer().getLevel(linkedIdolData.idolDimension)).flatMap(level -> level.getBlockEntity(linkedIdolData.idolPos, MultiverseBlockEntityTypes.FORGOTTEN_IDOL.get())).isEmpty()) {
                    // Both fields are cleared together and synced so the client drops the link
                    // too; because the check needs both to be non-null, a link with only one field
                    // set is left as it is.
                    linkedIdolData.idolPos = null;
                    linkedIdolData.idolDimension = null;
                    linkedIdolData.sync(event.player);
                }
            } else if(event.phase == TickEvent.Phase.END) {
                // The contains check runs first, so the registry lookup and the sync happen only
                // for dimensions not yet unlocked; registryOrThrow fails if the world
                // identification registry is absent from the server's registries.
                UnlockedDimensionsComponent unlockedDimensionsData = UnlockedDimensionsComponent.get(event.player);

                // Unlock the current dimension if it has a world identification entry
                if(!unlockedDimensionsData.unlockedDimensions.contains(event.player.level().dimension()) && event.player.getServer().registryAccess().registryOrThrow(MultiverseRegistries.WORLD_IDENTIFICATION).containsKey(event.player.level().dimension().location())) {
                    // Once added, later ticks find the dimension already contained and skip it, so
                    // each dimension is synced at most once.
                    unlockedDimensionsData.unlockedDimensions.add(event.player.level().dimension());
                    unlockedDimensionsData.sync(event.player);
                }
            }
        }
    }

    /**
     * Reached through the constructor's bus.register(this); pack types other than server data and
     * client resources are ignored.
     */
    @SubscribeEvent
    public void addPackFinders(AddPackFindersEvent event) {
        if (event.getPackType() == PackType.SERVER_DATA) {
            registerBuiltinDataPack(event, Component.literal("multiverse:experimental"), "multiverse:experimental", PackSource.FEATURE, Pack.Position.TOP);
        }
        else if (event.getPackType() == PackType.CLIENT_RESOURCES) {
            registerMultiverseResourcesPack(event);
        }
    }

    /**
     * The dynamic pack is refreshed before the repository source is added, so the source reads
     * whatever packLocation holds afterwards; a failed download only logs an error and the pack is
     * still offered from that location.
     */
    private static void registerMultiverseResourcesPack(AddPackFindersEvent event) {
        try {
            IntoTheMultiverseClient.updateDynamicPack();
        }
        catch(IOException e) {
            LOGGER.error("Unable to download resources!");
        }
        event.addRepositorySource(consumer -> {
            try {
                // The true argument marks the pack path as built in.
                final PathPackResources.PathResourcesSupplier pack = new PathPackResources.PathResourcesSupplier(IntoTheMultiverseClient.packLocation, true);
                // The third argument true makes the pack required, so it stays enabled, and the
                // top position places it above other resource packs.
                consumer.accept(Pack.readMetaAndCreate("Multiverse Resources", Component.literal("Multiverse Resources"), true, pack, PackType.CLIENT_RESOURCES, Pack.Position.TOP, PackSource.BUILT_IN));
            }
            catch(Exception ex) {}
        });
    }

    /**
     * The source lambda runs each time the pack repository is scanned, so the mod file is looked
     * up again on every scan.
     */
    private static void registerBuiltinDataPack(AddPackFindersEvent event, MutableComponent name, String folder, PackSource source, Pack.Position position) {
        event.addRepositorySource(consumer -> {
            // Parsing folder as a resource location splits it into namespace and path; for
            // multiverse:experimental the pack root becomes
            // data/multiverse/datapacks/experimental.
            ResourceLocation id = new ResourceLocation(folder);
            IModFile file = ModList.get().getModFileById(MOD_ID).getFile();
            // Unlike the client pack, this path lives inside the mod file and is marked not built
            // in.
            PathPackResources.PathResourcesSupplier pack = new PathPackResources.PathResourcesSupplier(file.findResource("data/" + id.getNamespace() + "/datapacks/" + id.getPath()), false);
            // The pack id is the full folder string, and false leaves the pack optional, so it can
            // be turned on or off.
            consumer.accept(Pack.readMetaAndCreate(id.toString(), name, false, pack, PackType.SERVER_DATA, position, source));
        });
    }
}

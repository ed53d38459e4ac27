/*
 * Generates an advancement tree for data generation: a root, plus branches for fuel and the hopper
 * item, the illager dimension and the tangled dimension. Each entry is built with
 * Advancement.Builder, passed to the consumer by save under a fixed multiverse id, and the
 * AdvancementHolder that save returns is kept whenever a later entry needs it as its parent.
 * Parents must therefore be saved before their children within generate. Criteria span inventory
 * contents, dimension changes, locations in structures or biomes, summoning, raids, kills and
 * taming.
 */
package com.quadanix.multiverse.datagen;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.biome.MultiverseBiomes;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;
import com.quadanix.multiverse.world.level.levelgen.structure.MultiverseStructures;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.ChangeDimensionTrigger;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.EntityTypePredicate;
import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.KilledTrigger;
import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.advancements.critereon.SummonedEntityTrigger;
import net.minecraft.advancements.critereon.TameAnimalTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.data.AdvancementProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class MultiverseAdvancementProvider implements AdvancementProvider.AdvancementGenerator
{
    @Override
    public void generate(HolderLookup.Provider provider, Consumer<AdvancementHolder> consumer, ExistingFileHelper existingFileHelper)
    {
        // No parent, so this entry heads its own tab; the background texture is only given here.
        // All three flags are false, so earning it shows no toast, posts no chat message and hides
        // nothing. The tab opens once the player holds a stone pickaxe.
        AdvancementHolder root = Advancement.Builder.advancement().display(Items.AMETHYST_BLOCK, Component.translatable("advancements.multiverse.root.title"), Component.translatable("advancements.multiverse.root.description"), new ResourceLocation("textures/block/amethyst_block.png"), AdvancementType.TASK, false, false, false).addCriterion("stone_pickaxe", InventoryChangeTrigger.TriggerInstance.hasItems(Items.STONE_PICKAXE)).save(consumer, "multiverse:root");
        // Display flags from here on are showToast, announceChat and hidden, in that order.
        AdvancementHolder dimensional_fuel = Advancement.Builder.advancement().parent(root).display(Items.AMETHYST_SHARD, Component.translatable("advancements.multiverse.dimensional_fuel.title"), Component.translatable("advancements.multiverse.dimensional_fuel.description"), null, AdvancementType.TASK, true, true, false).addCriterion("amethyst_shard", InventoryChangeTrigger.TriggerInstance.hasItems(Items.AMETHYST_SHARD)).save(consumer, "multiverse:dimensional_fuel");
        // The holder is not kept because nothing hangs below this entry.
        Advancement.Builder.advancement().parent(dimensional_fuel).display(MultiverseItems.WORLD_HOPPER, Component.translatable("advancements.multiverse.world_hopper.title"), Component.translatable("advancements.multiverse.world_hopper.description"), null, AdvancementType.TASK, true, true, false).addCriterion("world_hopper", InventoryChangeTrigger.TriggerInstance.hasItems(MultiverseItems.WORLD_HOPPER)).save(consumer, "multiverse:world_hopper");

        // The last flag is true, so this branch root stays hidden until earned. It is granted on
        // entering the ILLAGER dimension.
        AdvancementHolder illager_root = Advancement.Builder.advancement().parent(root).display(Items.CROSSBOW, Component.translatable("advancements.multiverse.illager.root.title"), Component.translatable("advancements.multiverse.illager.root.description"), null, AdvancementType.TASK, true, true, true).addCriterion("illager", ChangeDimensionTrigger.TriggerInstance.changedDimensionTo(MultiverseDimensions.ILLAGER)).save(consumer, "multiverse:illager/root");
        // Granted while the player stands inside the ILLAGE structure. The holder is kept as the
        // parent of the next two entries.
        AdvancementHolder illager_illage = Advancement.Builder.advancement().parent(illager_root).display(Items.DARK_OAK_PLANKS, Component.translatable("advancements.multiverse.illager.illage.title"), Component.translatable("advancements.multiverse.illager.illage.description"), null, AdvancementType.TASK, true, true, false).addCriterion("illage", PlayerTrigger.TriggerInstance.located(LocationPredicate.Builder.inStructure(MultiverseStructures.ILLAGE))).save(consumer, "multiverse:illager/illage");
        // Fires when the player brings an entity of the COBBLESTONE_GOLEM type into the world.
        Advancement.Builder.advancement().parent(illager_illage).display(Items.COBBLESTONE, Component.translatable("advancements.multiverse.illager.cobblestone_golem.title"), Component.translatable("advancements.multiverse.illager.cobblestone_golem.description"), null, AdvancementType.TASK, true, true, false).addCriterion("cobblestone_golem", SummonedEntityTrigger.TriggerInstance.summonedEntity(EntityPredicate.Builder.entity().of(MultiverseEntityTypes.COBBLESTONE_GOLEM.get()))).save(consumer, "multiverse:illager/cobblestone_golem");
        // CHALLENGE frame. RAID_WIN takes a PlayerTrigger instance, built by hand here so the
        // player predicate can require that the player be in the ILLAGER dimension.
        // EntityPredicate.wrap turns the plain entity predicate into the context-aware form that
        // the trigger instance expects.
        Advancement.Builder.advancement().parent(illager_illage).display(Items.EMERALD, Component.translatable("advancements.multiverse.illager.hero_of_the_illage.title"), Component.translatable("advancements.multiverse.illager.hero_of_the_illage.description"), null, AdvancementType.CHALLENGE, true, true, false).addCriterion("hero_of_the_illage", CriteriaTriggers.RAID_WIN.createCriterion(new PlayerTrigger.TriggerInstance(Optional.of(EntityPredicate.wrap(EntityPredicate.Builder.entity().located(LocationPredicate.Builder.inDimension(MultiverseDimensions.ILLAGER)).build())))))
          .save(consumer, "multiverse:illager/hero_of_the_illage");
        // Any kill of an entity whose type is in the BAD_VILLAGERS tag counts, not one fixed type.
        Advancement.Builder.advancement().parent(illager_root).display(Items.CROSSBOW, Component.translatable("advancements.multiverse.illager.kill_villager.title"), Component.translatable("advancements.multiverse.illager.kill_villager.description"), null, AdvancementType.TASK, true, true, false).addCriterion("kill_villager", KilledTrigger.TriggerInstance.playerKilledEntity(EntityPredicate.Builder.entity().entityType(EntityTypePredicate.of(MultiverseEntityTypes.Tags.BAD_VILLAGERS)))).save(consumer, "multiverse:illager/kill_villager");

        // Hidden until earned, like the illager root; granted on entering the TANGLED dimension.
        AdvancementHolder tangled_root = Advancement.Builder.advancement().parent(root).display(Items.MOSS_BLOCK, Component.translatable("advancements.multiverse.tangled.root.title"), Component.translatable("advancements.multiverse.tangled.root.description"), null, AdvancementType.TASK, true, true, true).addCriterion("tangled", ChangeDimensionTrigger.TriggerInstance.changedDimensionTo(MultiverseDimensions.TANGLED)).save(consumer, "multiverse:tangled/root");
        // Granted while the player is in the TANGLED_BARREN_FIELDS biome.
        Advancement.Builder.advancement().parent(tangled_root).display(Items.POINTED_DRIPSTONE, Component.translatable("advancements.multiverse.tangled.barren_fields.title"), Component.translatable("advancements.multiverse.tangled.barren_fields.description"), null, AdvancementType.TASK, true, true, false).addCriterion("barren_fields", PlayerTrigger.TriggerInstance.located(LocationPredicate.Builder.inBiome(MultiverseBiomes.TANGLED_BARREN_FIELDS))).save(consumer, "multiverse:tangled/barren_fields");
        // The impossible trigger never fires from gameplay, so this entry is granted only by a
        // command or by code that awards it directly.
        Advancement.Builder.advancement().parent(tangled_root).display(Items.AZALEA_LEAVES, Component.translatable("advancements.multiverse.tangled.glare.title"), Component.translatable("advancements.multiverse.tangled.glare.description"), null, AdvancementType.TASK, true, true, false).addCriterion("custom", CriteriaTriggers.IMPOSSIBLE.createCriterion(new ImpossibleTrigger.TriggerInstance())).save(consumer, "multiverse:tangled/glare");
        Advancement.Builder.advancement().parent(tangled_root).display(MultiverseBlocks.MULCH, Component.translatable("advancements.multiverse.tangled.mulch.title"), Component.translatable("advancements.multiverse.tangled.mulch.description"), null, AdvancementType.TASK, true, true, false).addCriterion("mulch", InventoryChangeTrigger.TriggerInstance.hasItems(MultiverseBlocks.MULCH)).save(consumer, "multiverse:tangled/mulch");
        // Kept as a holder because mushroom_platter is placed under it rather than under
        // tangled_root.
        AdvancementHolder tangled_shroomer_camp = Advancement.Builder.advancement().parent(tangled_root).display(MultiverseBlocks.TALL_RED_MUSHROOM, Component.translatable("advancements.multiverse.tangled.shroomer_camp.title"), Component.translatable("advancements.multiverse.tangled.shroomer_camp.description"), null, AdvancementType.TASK, true, true, false).addCriterion("shroomer_camp", PlayerTrigger.TriggerInstance.located(LocationPredicate.Builder.inStructure(MultiverseStructures.SHROOMER_CAMP))).save(consumer, "multiverse:tangled/shroomer_camp");
        Advancement.Builder.advancement().parent(tangled_shroomer_camp).display(MultiverseItems.MUSHROOM_PLATTER, Component.translatable("advancements.multiverse.tangled.mushroom_platter.title"), Component.translatable("advancements.multiverse.tangled.mushroom_platter.description"), null, AdvancementType.TASK, true, true, false).addCriterion("mushroom_platter", InventoryChangeTrigger.TriggerInstance.hasItems(MultiverseItems.MUSHROOM_PLATTER)).save(consumer, "multiverse:tangled/mushroom_platter");
        // Tiger taming sits on its own sub-branch so the carpet entry can follow it.
        AdvancementHolder tangled_tame_tiger = Advancement.Builder.advancement().parent(tangled_root).display(Items.TROPICAL_FISH, Component.translatable("advancements.multiverse.tangled.tame_tiger.title"), Component.translatable("advancements.multiverse.tangled.tame_tiger.description"), null, AdvancementType.TASK, true, true, false).addCriterion("tame_tiger", TameAnimalTrigger.TriggerInstance.tamedAnimal(EntityPredicate.Builder.entity().entityType(EntityTypePredicate.of(MultiverseEntityTypes.REGAL_TIGER.get())))).save(consumer, "multiverse:tangled/tame_tiger");
        Advancement.Builder.advancement().parent(tangled_tame_tiger).display(MultiverseBlocks.REGAL_TIGER_CARPET, Component.translatable("advancements.multiverse.tangled.tiger_carpet.title"), Component.translatable("advancements.multiverse.tangled.tiger_carpet.description"), null, AdvancementType.TASK, true, true, false).addCriterion("tiger_carpet", InventoryChangeTrigger.TriggerInstance.hasItems(MultiverseBlocks.REGAL_TIGER_CARPET)).save(consumer, "multiverse:tangled/tiger_carpet");
    }
}

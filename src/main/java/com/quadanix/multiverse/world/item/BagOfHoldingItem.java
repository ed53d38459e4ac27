/*
 * Captures golems on right-click, keeping each as saved entity data in a "StoredEntities" list on
 * the stack, and releases them where the player clicks a block. Each golem type has a weight, the
 * total can't exceed 4, and the same total drives the fullness bar. Plain use releases the newest
 * entry first, while sneaking releases every entry at once. The tooltip lists stored entities
 * grouped by type with counts.
 */
package com.quadanix.multiverse.world.item;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.Nullable;

public class BagOfHoldingItem extends Item {
    private static final int MAX_SIZE = 4;
    private static final int BAR_COLOR = Mth.color(0.4F, 0.4F, 1.0F);
    /**
     * Weights count toward MAX_SIZE, e.g. an iron golem (3) plus a snow golem (1) fills the bag,
     * and so do two cobblestone golems (2 + 2).
     */
    private static final Map<Supplier<? extends EntityType<?>>, Integer> GOLEM_SIZES = Map.of(
            () -> EntityType.IRON_GOLEM, 3,
            () -> EntityType.SNOW_GOLEM, 1,
            MultiverseEntityTypes.COBBLESTONE_GOLEM, 2,
            MultiverseEntityTypes.MUD_GOLEM, 1,
            MultiverseEntityTypes.PLANK_GOLEM, 1,
            MultiverseEntityTypes.PRISMARINE_GOLEM, 2,
            MultiverseEntityTypes.CALCITE_GOLEM, 3
    );

    public BagOfHoldingItem(Properties properties) {
        super(properties);
    }

    // Keys are suppliers, so they are compared by the entity type they resolve to
    @Nullable
    private static Integer getGolemSize(EntityType<?> type) {
        for (Map.Entry<Supplier<? extends EntityType<?>>, Integer> entry : GOLEM_SIZES.entrySet()) {
            if (entry.getKey().get() == type) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Share of capacity in use, e.g. weight 3 gives 0.75.
     */
    public static float getFullnessDisplay(ItemStack stack) {
        return (float)getContentWeight(stack) / MAX_SIZE;
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        return getContentWeight(stack) > 0;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        // Integer math maps weight 0–4 onto 1–13 pixels: 1 → 4, 2 → 7, 3 → 10, 4 → 13; the min
        // caps any heavier total at full width.
        return Math.min(1 + 12 * getContentWeight(stack) / MAX_SIZE, 13);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return BAR_COLOR;
    }

    public InteractionResult interactLivingEntity(ItemStack itemStack, Player player, LivingEntity interactionTarget, InteractionHand usedHand) {
        // Only types listed in GOLEM_SIZES can be picked up; any other entity gets PASS.
        Integer golemSize = getGolemSize(interactionTarget.getType());
        if (golemSize != null) {
            ItemStack bag = player.getItemInHand(usedHand);
            // A bag at weight 2 accepts a mud golem (2 + 1 = 3) but refuses an iron golem (2 + 3 =
            // 5).
            if (getContentWeight(bag) + golemSize <= MAX_SIZE) {
                // Existing entries are copied into a new list and the capture is appended at the
                // end, so the last element is the newest and useOn releases it first.
                ListTag listTag = new ListTag();
                ListTag storedEntities = bag.getOrCreateTag().getList("StoredEntities", Tag.TAG_COMPOUND);
                listTag.addAll(storedEntities);

                // Riders and mounts are detached first, so only this entity is saved and its
                // passengers stay in the world.
                interactionTarget.stopRiding();
                interactionTarget.ejectPassengers();
                CompoundTag entityTag = new CompoundTag();
                // saveWithoutId leaves out the type id, so it is added here; useOn,
                // getContentWeight and the tooltip skip entries without it.
                entityTag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(interactionTarget.getType()).toString());
                listTag.add(interactionTarget.saveWithoutId(entityTag));

                bag.getOrCreateTag().put("StoredEntities", listTag);
                interactionTarget.discard();
                interactionTarget.level().gameEvent(interactionTarget, GameEvent.ENTITY_INTERACT, interactionTarget.position());
                this.playInsertSound(player);
                return InteractionResult.sidedSuccess(player.level().isClientSide);
            }
        }
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) {
        // Runs only when the stack has a StoredEntities list and a player is known; the list may
        // be present but empty after a full release.
        if (context.getItemInHand().getOrCreateTag().contains("StoredEntities", Tag.TAG_LIST) && context.getPlayer() != null) {
            if (context.getPlayer().isSecondaryUseActive()) {
                ListTag listTag = context.getItemInHand().getOrCreateTag().getList("StoredEntities", Tag.TAG_COMPOUND);
                // Entities spawn only on the server, but the list is cleared on both sides so they
                // agree.
                if (context.getLevel() instanceof ServerLevel serverLevel) {
                    for (Tag tag : listTag) {
                        if (tag instanceof CompoundTag entityTag && entityTag.contains("id", Tag.TAG_STRING)) {
                            // loadEntityRecursive also rebuilds saved passengers, and the mapper
                            // keeps each entity as loaded.
                            Entity entity = EntityType.loadEntityRecursive(entityTag, context.getLevel(), loadedEntity -> loadedEntity);
                            if (entity != null) {
                                entity.moveTo(context.getClickLocation());
                                serverLevel.addFreshEntityWithPassengers(entity);
                                context.getLevel().gameEvent(entity, GameEvent.ENTITY_PLACE, context.getClickLocation());
                            }
                        }
                    }
                }
                listTag.clear();
                context.getItemInHand().getOrCreateTag().put("StoredEntities", listTag);
                this.playDropContentsSound(context.getPlayer());
                return InteractionResult.sidedSuccess(context.getPlayer().level().isClientSide);
            }
            ListTag listTag = context.getItemInHand().getOrCreateTag().getList("StoredEntities", Tag.TAG_COMPOUND);
            // Takes the newest entry; with an empty list, index -1 yields an empty compound
            // without an id, so nothing spawns and the list is written back unchanged.
            CompoundTag entityTag = listTag.getCompound(listTag.size() - 1);
            if (context.getLevel() instanceof ServerLevel serverLevel && entityTag.contains("id", Tag.TAG_STRING)) {
                Entity entity = EntityType.loadEntityRecursive(entityTag, context.getLevel(), loadedEntity -> loadedEntity);
                if (entity != null) {
                    entity.moveTo(context.getClickLocation());
                    serverLevel.addFreshEntityWithPassengers(entity);
                    // The entry is removed only after a successful spawn, so an entry that fails
                    // to load stays in the bag.
                    listTag.remove(listTag.size() - 1);
                    context.getLevel().gameEvent(entity, GameEvent.ENTITY_PLACE, context.getClickLocation());
                    this.playRemoveOneSound(context.getPlayer());
                }
            }
            context.getItemInHand().getOrCreateTag().put("StoredEntities", listTag);
            return InteractionResult.sidedSuccess(context.getPlayer().level().isClientSide);
        }
        return InteractionResult.PASS;
    }

    @Override
    public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, level, tooltipComponents, tooltipFlag);
        ListTag listTag = stack.getOrCreateTag().getList("StoredEntities", Tag.TAG_COMPOUND);
        // Counts entries by type, so two iron golems and one snow golem give lines like "Iron
        // Golem x2" and "Snow Golem x1", in no fixed order.
        Map<EntityType<?>, Integer> golemCounts = new HashMap<>();
        for (Tag tag : listTag) {
            if (tag instanceof CompoundTag entityTag && entityTag.contains("id", Tag.TAG_STRING)) {
                EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation(entityTag.getString("id")));
                if (golemCounts.containsKey(type)) {
                    golemCounts.put(type, golemCounts.get(type) + 1);
                } else {
                    golemCounts.put(type, 1);
                }
            }
        }
        golemCounts.forEach((entityType, integer) -> {
            MutableComponent suffix = entityType.getDescription().copy();
            suffix.append(" x").append(String.valueOf(integer));
            tooltipComponents.add(suffix);
        });
    }

    /**
     * Listed golems add their GOLEM_SIZES weight, any other type adds 1, and entries without an id
     * add nothing.
     */
    private static int getContentWeight(ItemStack stack) {
        ListTag listTag = stack.getOrCreateTag().getList("StoredEntities", Tag.TAG_COMPOUND);
        int size = 0;
        for (Tag tag : listTag) {
            if (tag instanceof CompoundTag entityTag && entityTag.contains("id", Tag.TAG_STRING)) {
                Integer golemSize = getGolemSize(BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation(entityTag.getString("id"))));
                size += golemSize != null ? golemSize : 1;
            }
        }
        return size;
    }

    private void playRemoveOneSound(Entity entity) {
        // Pitch varies randomly from 0.8 to 1.2 on each play, and the other two sounds use the
        // same range.
        entity.playSound(SoundEvents.BUNDLE_REMOVE_ONE, 0.8F, 0.8F + entity.level().getRandom().nextFloat() * 0.4F);
    }

    private void playInsertSound(Entity entity) {
        entity.playSound(SoundEvents.BUNDLE_INSERT, 0.8F, 0.8F + entity.level().getRandom().nextFloat() * 0.4F);
    }

    private void playDropContentsSound(Entity entity) {
        entity.playSound(SoundEvents.BUNDLE_DROP_CONTENTS, 0.8F, 0.8F + entity.level().getRandom().nextFloat() * 0.4F);
    }
}

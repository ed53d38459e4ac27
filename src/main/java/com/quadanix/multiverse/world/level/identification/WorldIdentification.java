/*
 * Describes one destination dimension: its level key, a number from 0 to 9999, display texts, a
 * charge cost, warning lines, rarity, an icon, an image count and an optional required mod id, all
 * read from data through CODEC. The nested Environment and DangerLevel classes hold styled preset
 * texts that CODEC falls back to when those fields are absent. Rarity converts to and from
 * lower-case names and records which tiers may be traded. Icon keeps an item plus optional NBT and
 * turns them into a fresh ItemStack on each build call. Records order by number alone.
 */
package com.quadanix.multiverse.world.level.identification;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public record WorldIdentification(ResourceKey<Level> dimension,
                                  int id, Component nickname, Component environment, Component dangerLevel, int requiredCharges,
                                  List<Component> warningLines, WorldIdentification.Rarity rarity, Icon icon, int imageCount,
                                  Optional<String> requiredMod) implements Comparable<WorldIdentification> {

    /**
     * The data keys differ from the component names: "number" fills id and "name" fills nickname.
     * The number must be 0 to 9999, requiredCharges is required and must be 1 to 64, and
     * imageCount must be at least 1 with a default of 1. Because icon uses orElse(EMPTY), a
     * missing or unreadable icon becomes air instead of failing the whole record. The group order
     * must match the record's parameter order, since apply hands the values straight to the
     * constructor.
     */
    public static final Codec<WorldIdentification> CODEC = RecordCodecBuilder.create(instance -> instance.group(ResourceKey.codec(Registries.DIMENSION).fieldOf("dimension").forGetter((dataPackDataRecord) -> dataPackDataRecord.dimension), Codec.intRange(0, 9999).fieldOf("number").forGetter((dataPackDataRecord) -> dataPackDataRecord.id), ComponentSerialization.CODEC.fieldOf("name").forGetter((dataPackDataRecord) -> dataPackDataRecord.nickname), ComponentSerialization.CODEC.optionalFieldOf("environment", WorldIdentification.Environment.SAFE).forGetter((dataPackDataRecord) -> dataPackDataRecord.environment), ComponentSerialization.CODEC.optionalFieldOf("dangerLevel", WorldIdentification.DangerLevel.LOW).forGetter((dataPackDataRecord) -> dataPackDataRecord.dangerLevel), Codec.intRange(1, 64).fieldOf("requiredCharges").forGetter((dataPackDataRecord) -> dataPackDataRecord.requiredCharges), ComponentSerialization.CODEC.listOf().optionalFieldOf("warningLines", List.of()).forGetter((dataPackDataRecord) -> dataPackDataRecord.warningLines), WorldIdentification.Rarity.CODEC.fieldOf("rarity").forGetter((dataPackDataRecord) -> dataPackDataRecord.rarity), WorldIdentification.Icon.CODEC.fieldOf("icon").orElse(WorldIdentification.Icon.EMPTY).forGetter((dataPackDataRecord) -> dataPackDataRecord.icon), Codec.intRange(1, Integer.MAX_VALUE).optionalFieldOf("imageCount", 1).forGetter((dataPackDataRecord) -> dataPackDataRecord.imageCount), Codec.STRING.optionalFieldOf("requiredMod").forGetter((dataPackDataRecord) -> dataPackDataRecord.requiredMod)).apply(instance, WorldIdentification::new));

    public MutableComponent getDimensionalNumber() {
        // The clamp keeps four digits even for records built in code with an out-of-range id: 114
        // gives "DIM-0114", 12000 gives "DIM-9999", and -5 gives "DIM-0000".
        return Component.literal("DIM-" + String.format("%04d", Mth.clamp(this.id(), 0, 9999)));
    }

    public MutableComponent environmentText() {
        // Callers get a MutableComponent they can restyle or append to; copying keeps those edits
        // off the stored text, which may be one of the shared preset constants.
        return this.environment.copy();
    }

    public MutableComponent dangerLevelText() {
        return this.dangerLevel.copy();
    }

    @Override
    public int compareTo(@NotNull WorldIdentification o) {
        // Only id is compared, so two records with the same number compare as equal even when
        // every other field differs; the sort(null) calls in WorldIdentifications rely on this
        // ascending order.
        return Integer.compare(this.id(), o.id());
    }

    /**
     * SAFE is the value CODEC uses when "environment" is absent.
     */
    public static class Environment {
        public static final Component SAFE = Component.translatable("environment.multiverse.safe").withStyle(ChatFormatting.DARK_GREEN);
        public static final Component QUARANTINED = Component.translatable("environment.multiverse.quarantined").withStyle(ChatFormatting.GOLD);
        public static final Component TOXIC = Component.translatable("environment.multiverse.toxic").withStyle(ChatFormatting.DARK_RED);
    }

    /**
     * LOW is the value CODEC uses when "dangerLevel" is absent.
     */
    public static class DangerLevel {
        public static final Component LOW = Component.translatable("dangerLevel.multiverse.low").withStyle(ChatFormatting.DARK_GREEN);
        public static final Component MEDIUM = Component.translatable("dangerLevel.multiverse.medium").withStyle(ChatFormatting.GOLD);
        public static final Component HIGH = Component.translatable("dangerLevel.multiverse.high").withStyle(ChatFormatting.DARK_RED);
    }

    public enum Rarity implements StringRepresentable {
        /**
         * Only COMMON and RARE pass true for availableInTrades.
         */
        COMMON(true), RARE(true), EPIC(false), LEGENDARY(false);

        public static final Codec<WorldIdentification.Rarity> CODEC = new EnumCodec<>(values(), WorldIdentification.Rarity::byName);
        private final boolean availableInTrades;

        Rarity(boolean availableInTrades) {
            this.availableInTrades = availableInTrades;
        }

        public boolean isAvailableInTrades() {
            return this.availableInTrades;
        }

        /**
         * Parsing ignores case, so "rare" and "RARE" both match. An unknown name gives null, which
         * the codec reports as an error.
         */
        private static WorldIdentification.Rarity byName(String name) {
            try {
                return WorldIdentification.Rarity.valueOf(name.toUpperCase(Locale.ENGLISH));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        @Override
        public String getSerializedName() {
            // LEGENDARY becomes "legendary", which byName upper-cases back to LEGENDARY, so names
            // survive a write and read.
            return this.name().toLowerCase(Locale.ENGLISH);
        }
    }

    public static class Icon {
        /**
         * An absent "item" falls back to air, and "data" carries optional NBT that build applies
         * to the stack.
         */
        public static final Codec<Icon> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").orElse(Items.AIR).forGetter(icon -> icon.item),
                CompoundTag.CODEC.optionalFieldOf("data").forGetter(icon -> icon.data)
        ).apply(instance, WorldIdentification.Icon::new));
        /**
         * This is CODEC's fallback when a record has no readable icon: air with no NBT.
         */
        public static final Icon EMPTY = new Icon(Items.AIR, Optional.empty());
        private final Item item;
        private final Optional<CompoundTag> data;

        public Icon(Item item, Optional<CompoundTag> data) {
            this.item = item;
            this.data = data;
        }

        public Icon(ItemLike item) {
            this(item.asItem(), Optional.empty());
        }

        public Icon(ItemStack stack) {
            // Untagged stacks return a null tag, which ofNullable turns into an empty Optional.
            this(stack.getItem(), Optional.ofNullable(stack.getTag()));
        }

        /**
         * Each call creates a new stack from the stored item, so callers can change it without
         * affecting the icon's fields.
         */
        public ItemStack build() {
            ItemStack stack = new ItemStack(this.item);
            this.data.ifPresent(stack::setTag);
            return stack;
        }
    }
}

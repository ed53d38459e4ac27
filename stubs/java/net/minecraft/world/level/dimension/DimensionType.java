// Stand-in for Minecraft's DimensionType: the fixed properties of a kind of dimension, with its data codec.
package net.minecraft.world.level.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import java.util.OptionalLong;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.Block;

/**
 * No check runs on construction, while Minecraft's DimensionType throws IllegalStateException when
 * height or minY is not a multiple of 16, when minY plus height passes 2032, or when logicalHeight
 * exceeds height. So minY -64 with height 300 is accepted here.
 */
public record DimensionType(OptionalLong fixedTime, boolean hasSkyLight, boolean hasCeiling, boolean ultraWarm, boolean natural, double coordinateScale, boolean bedWorks,
                            boolean respawnAnchorWorks, int minY, int height, int logicalHeight, TagKey<Block> infiniburn, ResourceLocation effectsLocation, float ambientLight,
                            MonsterSettings monsterSettings) {
    public static final Codec<DimensionType> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
        Codec.LONG.optionalFieldOf("fixed_time").xmap(o -> o.map(OptionalLong::of).orElse(OptionalLong.empty()), l -> l.isPresent() ? Optional.of(l.getAsLong()) : Optional.<Long>empty()).forGetter(DimensionType::fixedTime),
        Codec.BOOL.fieldOf("has_skylight").forGetter(DimensionType::hasSkyLight),
        Codec.BOOL.fieldOf("has_ceiling").forGetter(DimensionType::hasCeiling),
        Codec.BOOL.fieldOf("ultrawarm").forGetter(DimensionType::ultraWarm),
        Codec.BOOL.fieldOf("natural").forGetter(DimensionType::natural),
        Codec.doubleRange(1.0E-5, 3.0E7).fieldOf("coordinate_scale").forGetter(DimensionType::coordinateScale),
        Codec.BOOL.fieldOf("bed_works").forGetter(DimensionType::bedWorks),
        Codec.BOOL.fieldOf("respawn_anchor_works").forGetter(DimensionType::respawnAnchorWorks),
        Codec.intRange(-2032, 2031).fieldOf("min_y").forGetter(DimensionType::minY),
        Codec.intRange(16, 4064).fieldOf("height").forGetter(DimensionType::height),
        Codec.intRange(0, 4064).fieldOf("logical_height").forGetter(DimensionType::logicalHeight),
        TagKey.hashedCodec(Registries.BLOCK).fieldOf("infiniburn").forGetter(DimensionType::infiniburn),
        ResourceLocation.CODEC.fieldOf("effects").orElse(BuiltinDimensionTypes.OVERWORLD_EFFECTS).forGetter(DimensionType::effectsLocation),
        Codec.FLOAT.fieldOf("ambient_light").forGetter(DimensionType::ambientLight),
        MonsterSettings.CODEC.forGetter(DimensionType::monsterSettings)).apply(i, DimensionType::new));

    public static double getTeleportationScale(DimensionType from, DimensionType to) { return from.coordinateScale() / to.coordinateScale(); }
    public boolean hasFixedTime() { return fixedTime.isPresent(); }
    public boolean piglinSafe() { return monsterSettings.piglinSafe(); }
    public boolean hasRaids() { return monsterSettings.hasRaids(); }
    public IntProvider monsterSpawnLightTest() { return monsterSettings.monsterSpawnLightTest(); }
    public int monsterSpawnBlockLightLimit() { return monsterSettings.monsterSpawnBlockLightLimit(); }

    public record MonsterSettings(boolean piglinSafe, boolean hasRaids, IntProvider monsterSpawnLightTest, int monsterSpawnBlockLightLimit) {
        public static final MapCodec<MonsterSettings> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.BOOL.fieldOf("piglin_safe").forGetter(MonsterSettings::piglinSafe),
            Codec.BOOL.fieldOf("has_raids").forGetter(MonsterSettings::hasRaids),
            IntProvider.codec(0, 15).fieldOf("monster_spawn_light_level").forGetter(MonsterSettings::monsterSpawnLightTest),
            Codec.intRange(0, 15).fieldOf("monster_spawn_block_light_limit").forGetter(MonsterSettings::monsterSpawnBlockLightLimit)).apply(i, MonsterSettings::new));
    }
}

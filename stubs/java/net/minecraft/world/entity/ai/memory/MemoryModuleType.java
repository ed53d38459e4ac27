// Stand-in for Minecraft's MemoryModuleType: keys of brain memories (the ones the mod uses).
package net.minecraft.world.entity.ai.memory;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public class MemoryModuleType<U> {
    /**
     * Unlike Minecraft, these keys are not registered, and HOME and ANGRY_AT get no codec.
     */
    public static final MemoryModuleType<GlobalPos> HOME = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<List<LivingEntity>> NEAREST_LIVING_ENTITIES = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<NearestVisibleLivingEntities> NEAREST_VISIBLE_LIVING_ENTITIES = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<Player> NEAREST_VISIBLE_ATTACKABLE_PLAYER = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<Player> NEAREST_PLAYER_HOLDING_WANTED_ITEM = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<WalkTarget> WALK_TARGET = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<LivingEntity> INTERACTION_TARGET = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<LivingEntity> ATTACK_TARGET = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<Long> CANT_REACH_WALK_TARGET_SINCE = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<DamageSource> HURT_BY = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<LivingEntity> AVOID_TARGET = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<Boolean> GOLEM_DETECTED_RECENTLY = new MemoryModuleType<>(Optional.of(Codec.BOOL));
    public static final MemoryModuleType<UUID> ANGRY_AT = new MemoryModuleType<>(Optional.empty());
    public static final MemoryModuleType<Boolean> UNIVERSAL_ANGER = new MemoryModuleType<>(Optional.of(Codec.BOOL));
    public static final MemoryModuleType<Boolean> ADMIRING_ITEM = new MemoryModuleType<>(Optional.of(Codec.BOOL));
    public static final MemoryModuleType<ItemEntity> NEAREST_VISIBLE_WANTED_ITEM = new MemoryModuleType<>(Optional.empty());
    private final Optional<Codec<U>> codec;

    public MemoryModuleType(Optional<Codec<U>> codec) { this.codec = codec; }
}

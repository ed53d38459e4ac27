// Stand-in for Minecraft's EntityType: factory, category and size of an entity kind; vanilla kinds the mod names.
package net.minecraft.world.entity;

import com.google.common.collect.ImmutableSet;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.datafix.fixes.References;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class EntityType<T extends Entity> {
    public static final EntityType<Chicken> CHICKEN = register("chicken", Builder.of(Chicken::new, MobCategory.CREATURE).sized(0.4F, 0.7F));
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", Builder.<ExperienceOrb>of(ExperienceOrb::new, MobCategory.MISC).sized(0.5F, 0.5F));
    public static final EntityType<Horse> HORSE = register("horse", Builder.of(Horse::new, MobCategory.CREATURE).sized(1.3964844F, 1.6F));
    public static final EntityType<IronGolem> IRON_GOLEM = register("iron_golem", Builder.of(IronGolem::new, MobCategory.MISC).sized(1.4F, 2.7F));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<Ocelot> OCELOT = register("ocelot", Builder.of(Ocelot::new, MobCategory.CREATURE).sized(0.6F, 0.7F));
    public static final EntityType<Parrot> PARROT = register("parrot", Builder.of(Parrot::new, MobCategory.CREATURE).sized(0.5F, 0.9F));
    public static final EntityType<SmallFireball> SMALL_FIREBALL = register("small_fireball", Builder.<SmallFireball>of(SmallFireball::new, MobCategory.MISC).sized(0.3125F, 0.3125F));
    public static final EntityType<SnowGolem> SNOW_GOLEM = register("snow_golem", Builder.of(SnowGolem::new, MobCategory.MISC).sized(0.7F, 1.9F));
    public static final EntityType<Witch> WITCH = register("witch", Builder.of(Witch::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<ZombifiedPiglin> ZOMBIFIED_PIGLIN = register("zombified_piglin", Builder.of(ZombifiedPiglin::new, MobCategory.MONSTER).fireImmune().sized(0.6F, 1.95F));
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of((t, l) -> null, MobCategory.MISC).sized(0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final ImmutableSet<Block> immuneTo;
    private final boolean fireImmune;
    private final EntityDimensions dimensions;
    @Nullable private String descriptionId;

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean fireImmune, ImmutableSet<Block> immuneTo, EntityDimensions dimensions) { this.factory = factory; this.category = category; this.fireImmune = fireImmune; this.immuneTo = immuneTo; this.dimensions = dimensions; }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, new ResourceLocation(id), builder.build(id));
    }

    public static ResourceLocation getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }

    /**
     * No feature flag check here; Minecraft returns null for disabled types.
     */
    @Nullable public T create(Level level) { return factory.create(this, level); }
    /**
     * Raises the spawn by exactly one block when offsetY is set and ignores offsetYMore, while
     * Minecraft measures the ground shape; the item's stored entity data is not applied either.
     */
    @Nullable public T spawn(ServerLevel level, @Nullable ItemStack stack, @Nullable Player player, BlockPos pos, MobSpawnType spawnType, boolean offsetY, boolean offsetYMore) {
        T entity = create(level);
        if (entity == null) return null;
        entity.moveTo(pos.getX() + 0.5, pos.getY() + (offsetY ? 1 : 0), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(mob.blockPosition()), spawnType, null, null);
        if (stack != null && stack.hasCustomHoverName()) entity.setCustomName(stack.getHoverName());
        level.addFreshEntityWithPassengers(entity);
        return entity;
    }
    /**
     * Passengers saved in the tag are not loaded here, unlike Minecraft, which builds them
     * recursively.
     */
    @Nullable public static Entity loadEntityRecursive(CompoundTag tag, Level level, Function<Entity, Entity> after) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.tryParse(tag.getString("id")));
        Entity entity = type == null ? null : type.create(level);
        if (entity == null) return null;
        entity.load(tag);
        return after.apply(entity);
    }

    public boolean is(TagKey<EntityType<?>> tag) { return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this).is(tag); }
    public EntityDimensions getDimensions() { return dimensions; }
    public boolean fireImmune() { return fireImmune; }
    public String getDescriptionId() {
        // Unregistered gives entity.unregistered here but entity.unregistered_sadface in
        // Minecraft.
        if (descriptionId == null) { ResourceLocation key = getKey(this); descriptionId = key == null ? "entity.unregistered" : "entity." + key.getNamespace() + "." + key.getPath().replace('/', '.'); }
        return descriptionId;
    }
    public Component getDescription() { return Component.translatable(getDescriptionId()); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private ImmutableSet<Block> immuneTo = ImmutableSet.of();
        private boolean fireImmune;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> sized(float width, float height) { dimensions = EntityDimensions.scalable(width, height); return this; }
        public Builder<T> fireImmune() { fireImmune = true; return this; }
        public Builder<T> immuneTo(Block... blocks) { immuneTo = ImmutableSet.copyOf(blocks); return this; }
        /**
         * Tracking range and update interval are dropped here; Minecraft stores them on the type.
         */
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public EntityType<T> build(String id) { Util.fetchChoiceType(References.ENTITY_TREE, id); return new EntityType<>(factory, category, fireImmune, immuneTo, dimensions); }
    }
}

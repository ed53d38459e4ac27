// Stand-in for Minecraft's entity type tags: the tag keys the mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
    public static final TagKey<EntityType<?>> BEEHIVE_INHABITORS = create("beehive_inhabitors");
    public static final TagKey<EntityType<?>> CAN_BREATHE_UNDER_WATER = create("can_breathe_under_water");
    public static final TagKey<EntityType<?>> DISMOUNTS_UNDERWATER = create("dismounts_underwater");
    public static final TagKey<EntityType<?>> FALL_DAMAGE_IMMUNE = create("fall_damage_immune");
    public static final TagKey<EntityType<?>> FROG_FOOD = create("frog_food");

    private EntityTypeTags() {}

    private static TagKey<EntityType<?>> create(String id) { return TagKey.create(Registries.ENTITY_TYPE, new ResourceLocation(id)); }
}

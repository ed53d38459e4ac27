// Stand-in for Minecraft's DamageSource: a damage type key with its direct and causing entities.
package net.minecraft.world.damagesource;

import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    /**
     * Tags are matched by path alone against this fixed table, whereas Minecraft reads damage-type
     * tags from loaded data.
     */
    private static final Map<String, Set<ResourceKey<DamageType>>> TAGS = Map.of(
        "is_fire", Set.of(DamageTypes.IN_FIRE, DamageTypes.ON_FIRE, DamageTypes.LAVA, DamageTypes.HOT_FLOOR, DamageTypes.FIREBALL, DamageTypes.UNATTRIBUTED_FIREBALL),
        "is_fall", Set.of(DamageTypes.FALL),
        "is_projectile", Set.of(DamageTypes.THROWN, DamageTypes.FIREBALL, DamageTypes.UNATTRIBUTED_FIREBALL),
        "is_freezing", Set.of(DamageTypes.FREEZE),
        "bypasses_invulnerability", Set.of(DamageTypes.GENERIC_KILL));
    private final ResourceKey<DamageType> type;
    @Nullable private final Entity causingEntity;

    /**
     * Drops the direct entity and the position, whereas Minecraft keeps both.
     */
    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 position) { this.type = type; this.causingEntity = causingEntity; }
    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) { this(type, directEntity, causingEntity, null); }
    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity entity) { this(type, entity, entity); }
    public DamageSource(ResourceKey<DamageType> type) { this(type, null, null); }

    @Nullable public Entity getEntity() { return causingEntity; }
    public boolean is(ResourceKey<DamageType> key) { return type == key || type.equals(key); }
    public boolean is(TagKey<DamageType> tag) { Set<ResourceKey<DamageType>> s = TAGS.get(tag.location().getPath()); return s != null && s.contains(type); }
}

// Stand-in for Minecraft's NearestVisibleLivingEntities: the nearby living entities a mob can see.
package net.minecraft.world.entity.ai.memory;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;

public class NearestVisibleLivingEntities {
    private static final NearestVisibleLivingEntities EMPTY = new NearestVisibleLivingEntities(List.of());
    private final List<LivingEntity> nearbyEntities;

    private NearestVisibleLivingEntities(List<LivingEntity> entities) { this.nearbyEntities = entities; }
    /**
     * Keeps only entities in line of sight; Minecraft instead tests Sensor.isEntityTargetable
     * lazily, with a cache.
     */
    public NearestVisibleLivingEntities(LivingEntity owner, List<LivingEntity> entities) { this(entities.stream().filter(owner::hasLineOfSight).toList()); }
    public static NearestVisibleLivingEntities empty() { return EMPTY; }
    public Iterable<LivingEntity> findAll(Predicate<LivingEntity> filter) { return nearbyEntities.stream().filter(filter).toList(); }
}

// Stand-in for Minecraft's EntityGetter: queries over the entities of a level.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter);
    <T extends Entity> List<T> getEntities(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> filter);
    List<? extends Player> players();
    default List<Entity> getEntities(@Nullable Entity except, AABB box) { return getEntities(except, box, e -> !e.isSpectator()); }
    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter) { return getEntities(EntityTypeTest.forClass(clazz), box, filter); }
    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) { return getEntitiesOfClass(clazz, box, e -> !e.isSpectator()); }
    default <T extends LivingEntity> List<T> getNearbyEntities(Class<T> clazz, TargetingConditions conditions, LivingEntity source, AABB box) {
        return getEntitiesOfClass(clazz, box, e -> conditions.test(source, e));
    }
    default List<Player> getNearbyPlayers(TargetingConditions conditions, LivingEntity source, AABB box) {
        return players().stream().filter(p -> box.contains(p.getX(), p.getY(), p.getZ()) && conditions.test(source, p)).map(p -> (Player) p).toList();
    }
    @Nullable default <T extends LivingEntity> T getNearestEntity(List<? extends T> candidates, TargetingConditions conditions, @Nullable LivingEntity source, double x, double y, double z) {
        T best = null;
        double bestDist = -1;
        for (T e : candidates) {
            if (!conditions.test(source, e)) continue;
            double d = e.distanceToSqr(x, y, z);
            if (bestDist == -1 || d < bestDist) { bestDist = d; best = e; }
        }
        return best;
    }
    @Nullable default <T extends LivingEntity> T getNearestEntity(Class<? extends T> clazz, TargetingConditions conditions, @Nullable LivingEntity source, double x, double y, double z, AABB box) {
        return getNearestEntity(getEntitiesOfClass(clazz, box, e -> true), conditions, source, x, y, z);
    }
    @Nullable default Player getNearestPlayer(TargetingConditions conditions, LivingEntity source) { return getNearestEntity(players(), conditions, source, source.getX(), source.getY(), source.getZ()); }
}

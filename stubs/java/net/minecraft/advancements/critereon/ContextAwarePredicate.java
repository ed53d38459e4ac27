// Stand-in for Minecraft's ContextAwarePredicate: an entity predicate as a trigger checks it.
package net.minecraft.advancements.critereon;

public record ContextAwarePredicate(EntityPredicate entity) {}

// Stand-in for Minecraft's EntitySelector predicates.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public final class EntitySelector {
    public static final Predicate<Entity> ENTITY_STILL_ALIVE = Entity::isAlive;
    public static final Predicate<Entity> NO_SPECTATORS = e -> !e.isSpectator();
    public static final Predicate<Entity> NO_CREATIVE_OR_SPECTATOR = e -> !(e instanceof net.minecraft.world.entity.player.Player p && (p.isSpectator() || p.isCreative()));
    private EntitySelector() {}
}

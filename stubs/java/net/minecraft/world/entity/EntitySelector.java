// Stand-in for Minecraft's EntitySelector predicates.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public final class EntitySelector {
    public static final Predicate<Entity> NO_SPECTATORS = e -> !e.isSpectator();
}

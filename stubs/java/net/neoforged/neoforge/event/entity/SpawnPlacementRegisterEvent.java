// Stand-in for NeoForge's SpawnPlacementRegisterEvent: sets where entity types may spawn (mod bus).
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class SpawnPlacementRegisterEvent extends Event implements IModBusEvent {
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // The operation is ignored here, while NeoForge merges the predicate with an existing one
        // for OR and AND.
        SpawnPlacements.register(type, placement, heightmap, predicate);
    }

    public enum Operation { OR, AND, REPLACE }
}

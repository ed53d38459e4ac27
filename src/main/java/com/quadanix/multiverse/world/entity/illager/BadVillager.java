/*
 * Marker interface for the mod's raider mobs. Its enum pairs each raider kind with an entity type
 * and with a table of spawn counts per raid wave. Every table holds eight counts and starts with
 * zero.
 */
package com.quadanix.multiverse.world.entity.illager;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import net.minecraft.world.entity.EntityType;

public interface BadVillager
{
    enum RaiderType
    {
        /**
         * Read by wave index: DECAPITATOR spawns 5 at index 7 and none at index 1.
         */
        DECAPITATOR(MultiverseEntityTypes.DECAPITATOR.get(), new int[] { 0, 0, 2, 0, 1, 4, 2, 5 }),
        PRIEST(MultiverseEntityTypes.PRIEST.get(), new int[] { 0, 0, 0, 0, 0, 1, 1, 2 }),
        HUNTER(MultiverseEntityTypes.HUNTER.get(), new int[] { 0, 4, 3, 3, 4, 4, 4, 2 }),
        WITCH(EntityType.WITCH, new int[] { 0, 0, 0, 0, 3, 0, 0, 1 }),
        HORSE(EntityType.HORSE, new int[] { 0, 0, 0, 1, 0, 1, 0, 2 });

        public static final RaiderType[] VALUES = values();
        public final EntityType<?> entityType;
        // Number of this raider type spawned in each wave, indexed by wave
        public final int[] spawnsPerWaveBeforeBonus;

        RaiderType(EntityType<?> type, int[] numSpawns)
        {
            this.entityType = type;
            this.spawnsPerWaveBeforeBonus = numSpawns;
        }
    }
}

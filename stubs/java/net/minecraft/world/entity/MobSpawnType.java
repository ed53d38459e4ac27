// Stand-in for Minecraft's MobSpawnType.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, CHUNK_GENERATION, SPAWNER, STRUCTURE, BREEDING, MOB_SUMMONED, EVENT, REINFORCEMENT, BUCKET, SPAWN_EGG, COMMAND, DISPENSER, PATROL
}

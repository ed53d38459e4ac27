// Stand-in for Minecraft's WorldGenRegion: the level view used during world generation (never made here: no terrain generation).
package net.minecraft.server.level;

public abstract class WorldGenRegion implements net.minecraft.world.level.WorldGenLevel {
}

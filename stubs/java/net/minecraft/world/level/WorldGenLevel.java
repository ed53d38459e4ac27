// Stand-in for Minecraft's WorldGenLevel: the level view features place blocks into.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}

// Stand-in for Minecraft's Biome: a biome entry (its climate and features are not modelled).
package net.minecraft.world.level.biome;

public class Biome {
}

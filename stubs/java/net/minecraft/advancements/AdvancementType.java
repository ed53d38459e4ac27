// Stand-in for Minecraft's AdvancementType: the frame an advancement shows.
package net.minecraft.advancements;

/**
 * Minecraft also has GOAL, which is not defined here.
 */
public enum AdvancementType { TASK, CHALLENGE }

// Stand-in for Minecraft's Vanishable marker (items that may carry Curse of Vanishing).
package net.minecraft.world.item;

public interface Vanishable {}

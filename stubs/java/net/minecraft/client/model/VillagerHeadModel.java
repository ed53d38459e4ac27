// Stand-in for Minecraft's VillagerHeadModel: a model with a villager's head (its hat is not modelled).
package net.minecraft.client.model;

public interface VillagerHeadModel {}

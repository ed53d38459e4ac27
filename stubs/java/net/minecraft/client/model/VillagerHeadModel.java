// Stand-in for Minecraft's VillagerHeadModel: a model whose hat can be hidden.
package net.minecraft.client.model;

public interface VillagerHeadModel {
    void hatVisible(boolean visible);
}

// Stand-in for Minecraft's VillagerDataHolder.
package net.minecraft.world.entity.npc;

public interface VillagerDataHolder {
    VillagerData getVillagerData();
    void setVillagerData(VillagerData data);
}

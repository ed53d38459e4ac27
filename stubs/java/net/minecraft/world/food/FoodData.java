// Stand-in for Minecraft's FoodData: a player's food level and saturation.
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public void eat(int nutrition, float saturationModifier) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }
    public boolean needsFood() { return foodLevel < 20; }
    public void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("foodLevel", 99)) { foodLevel = tag.getInt("foodLevel"); saturationLevel = tag.getFloat("foodSaturationLevel"); } }
    /**
     * Minecraft also saves the food tick timer and exhaustion, which this stub does not have.
     */
    public void addAdditionalSaveData(CompoundTag tag) { tag.putInt("foodLevel", foodLevel); tag.putFloat("foodSaturationLevel", saturationLevel); }
}

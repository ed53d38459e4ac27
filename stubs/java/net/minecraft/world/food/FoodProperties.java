// Stand-in for Minecraft's FoodProperties: nutrition, saturation and effects of a food.
package net.minecraft.world.food;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean isMeat, canAlwaysEat, fastFood;
    private final List<Pair<MobEffectInstance, Float>> effects;

    FoodProperties(int nutrition, float saturationModifier, boolean isMeat, boolean canAlwaysEat, boolean fastFood, List<Pair<MobEffectInstance, Float>> effects) { this.nutrition = nutrition; this.saturationModifier = saturationModifier; this.isMeat = isMeat; this.canAlwaysEat = canAlwaysEat; this.fastFood = fastFood; this.effects = effects; }
    public int getNutrition() { return nutrition; }
    public float getSaturationModifier() { return saturationModifier; }
    public boolean isFastFood() { return fastFood; }
    public boolean canAlwaysEat() { return canAlwaysEat; }
    public List<Pair<MobEffectInstance, Float>> getEffects() { return effects; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean isMeat, canAlwaysEat, fastFood;
        private final List<Pair<MobEffectInstance, Float>> effects = new ArrayList<>();

        public Builder nutrition(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder saturationMod(float mod) { this.saturationModifier = mod; return this; }
        public Builder meat() { isMeat = true; return this; }
        public Builder effect(MobEffectInstance effect, float probability) { effects.add(Pair.of(effect, probability)); return this; }
        /**
         * This builder cannot set canAlwaysEat or fastFood, so both stay false; Minecraft's
         * builder has alwaysEat() and fast().
         */
        public FoodProperties build() { return new FoodProperties(nutrition, saturationModifier, isMeat, canAlwaysEat, fastFood, List.copyOf(effects)); }
    }
}

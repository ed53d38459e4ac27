package com.quadanix.multiverse.world.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Tool tiers of the mod's metals. Both are smithing upgrades of diamond gear, so they sit at the
 * netherite level (mining level 4) with netherite's stats.
 */
public enum MultiverseTiers implements Tier {
    /**
     * Arguments: mining level, uses, speed, attack damage bonus, enchantability, repair
     * ingredient. The two tiers differ only in their repair ingot.
     */
    PYROTITE(4, 2031, 9.0F, 4.0F, 15, () -> Ingredient.of(MultiverseItems.PYROTITE_INGOT.get())),
    PERVADIUM(4, 2031, 9.0F, 4.0F, 15, () -> Ingredient.of(MultiverseItems.PERVADIUM_INGOT.get()));

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    /**
     * Read on demand, since the ingots are registered after this enum loads.
     */
    private final Supplier<Ingredient> repairIngredient;

    MultiverseTiers(int level, int uses, float speed, float damage, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    public int getUses() {
        return this.uses;
    }

    public float getSpeed() {
        return this.speed;
    }

    /**
     * This bonus is added to each tool's own base damage, not used as the total.
     */
    public float getAttackDamageBonus() {
        return this.damage;
    }

    public int getLevel() {
        return this.level;
    }

    public int getEnchantmentValue() {
        return this.enchantmentValue;
    }

    /**
     * A new Ingredient is built on each call. It must not be called before the ingot holders are
     * registered.
     */
    public Ingredient getRepairIngredient() {
        return this.repairIngredient.get();
    }
}

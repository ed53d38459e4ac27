/*
 * Defines armor materials as an enum implementing vanilla ArmorMaterial. Each constant carries a
 * durability factor, per-piece defense, enchantability, toughness, knockback resistance and a
 * repair ingredient that is built when asked for. Per-piece lookups go through index, which maps
 * an armor type to its slot in the boots-first arrays. Both constants use netherite's equip sound.
 */
package com.quadanix.multiverse.world.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armor materials of the mod's metals, with netherite's stats (both upgrade diamond armor). The
 * names carry the mod namespace, so HumanoidArmorLayerMixin finds the textures under
 * multiverse:textures/models/armor/.
 */
public enum MultiverseArmorMaterials implements ArmorMaterial {
    /**
     * With factor 37 the durability is 481 for boots, 555 for leggings, 592 for a chestplate and
     * 407 for a helmet (13, 15, 16 and 11 times 37). The defense adds up to 20 over a full set.
     */
    PYROTITE("multiverse:pyrotite", 37, new int[]{3, 6, 8, 3}, 15, 3.0F, 0.1F, () -> Ingredient.of(MultiverseItems.PYROTITE_INGOT.get())),
    PERVADIUM("multiverse:pervadium", 37, new int[]{3, 6, 8, 3}, 15, 3.0F, 0.1F, () -> Ingredient.of(MultiverseItems.PERVADIUM_INGOT.get()));

    /**
     * Base durability per piece, multiplied by the material's factor: boots, leggings,
     * chestplate, helmet.
     */
    private static final int[] HEALTH_PER_TYPE = new int[]{13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    /**
     * Defense per piece in the same order: boots, leggings, chestplate, helmet.
     */
    private final int[] defense;
    private final int enchantmentValue;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * A supplier, so the ingot holders are read only when getRepairIngredient is called.
     */
    private final Supplier<Ingredient> repairIngredient;

    MultiverseArmorMaterials(String name, int durabilityMultiplier, int[] defense, int enchantmentValue, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    /**
     * The order here must match HEALTH_PER_TYPE and every defense array. The switch expression has
     * no default, so a new ArmorItem.Type would stop this from compiling.
     */
    private static int index(ArmorItem.Type type) {
        return switch (type) {
            case BOOTS -> 0;
            case LEGGINGS -> 1;
            case CHESTPLATE -> 2;
            case HELMET -> 3;
        };
    }

    public int getDurabilityForType(ArmorItem.Type type) {
        return HEALTH_PER_TYPE[index(type)] * this.durabilityMultiplier;
    }

    public int getDefenseForType(ArmorItem.Type type) {
        // For example CHESTPLATE maps to index 2, which gives 8 defense for both materials.
        return this.defense[index(type)];
    }

    public int getEnchantmentValue() {
        return this.enchantmentValue;
    }

    public SoundEvent getEquipSound() {
        return SoundEvents.ARMOR_EQUIP_NETHERITE;
    }

    public Ingredient getRepairIngredient() {
        return this.repairIngredient.get();
    }

    public String getName() {
        return this.name;
    }

    public float getToughness() {
        return this.toughness;
    }

    public float getKnockbackResistance() {
        return this.knockbackResistance;
    }
}

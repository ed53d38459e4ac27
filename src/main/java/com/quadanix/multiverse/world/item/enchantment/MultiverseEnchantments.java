package com.quadanix.multiverse.world.item.enchantment;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Enchantments of the mod. Flaming Thorns is built into Pyrotite armour (see
 * EnchantmentHelperMixin), so it is never offered by tables or traders.
 */
public class MultiverseEnchantments {
    public static final DeferredRegister<Enchantment> REGISTER = DeferredRegister.create(Registries.ENCHANTMENT, IntoTheMultiverse.MOD_ID);

    /**
     * Sets whoever hits the wearer on fire, four seconds per level.
     */
    public static final DeferredHolder<Enchantment, Enchantment> FLAMING_THORNS = REGISTER.register("flaming_thorns", () -> new Enchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR, new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
        // attacker is null when the damage has no source entity. Level 2 burns for 8 seconds.
        @Override
        public void doPostHurt(LivingEntity user, Entity attacker, int level) {
            if (attacker != null) attacker.setSecondsOnFire(4 * level);
        }

        @Override
        public boolean isDiscoverable() {
            // Keeps it out of enchanting tables. The armour supplies it instead.
            return false;
        }

        @Override
        public boolean isTradeable() {
            // Keeps it out of villager trades as well.
            return false;
        }
    });

    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }
}

/*
 * Defines a rideable horse-type mount with 100 health that accepts horse armour in its armour slot
 * and breeds into new mounts of the registered type. canWearArmor opens the armour slot, and
 * isArmor decides which stacks may go into it.
 */
package com.quadanix.multiverse.world.entity.illager;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * The tame ravager of the Illager dimension: a mount that takes a saddle and horse armour, drawn
 * with the vanilla ravager model.
 */
public class MultiverseRavager extends AbstractHorse {
    public MultiverseRavager(EntityType<? extends MultiverseRavager> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // A knockback resistance of 0.75 cancels most knockback but not all of it; health and
        // speed are set on top of the base mob set.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 100.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.75D);
    }

    @Override
    public boolean canWearArmor() {
        // Returning true enables the armour slot; without it, isArmor would never be asked.
        return true;
    }

    @Override
    public boolean isArmor(ItemStack stack) {
        // Any HorseArmorItem is accepted, and every other item is refused for the armour slot.
        return stack.getItem() instanceof HorseArmorItem;
    }

    @Nullable
    @Override
    public MultiverseRavager getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The other parent is not used; the foal comes fresh from the registered type, and a null
        // from create means no foal is produced.
        return MultiverseEntityTypes.RAVAGER.get().create(level);
    }
}

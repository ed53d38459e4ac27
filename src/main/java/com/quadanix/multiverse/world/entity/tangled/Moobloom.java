/*
 * A Cow subtype with 10 health and 0.2 movement speed, whose young are created from the registered
 * moobloom type.
 */
package com.quadanix.multiverse.world.entity.tangled;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * A flowered cow of the Tangled dimension, drawn with the cow model and a flower layer.
 */
public class Moobloom extends Cow {
    public Moobloom(EntityType<? extends Moobloom> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base mob set rather than the cow's own attributes; only health and speed
        // are given here.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2D);
    }

    @Nullable
    @Override
    public Moobloom getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Overridden so the child is a moobloom rather than a plain cow; a null from create means
        // no child is produced.
        return MultiverseEntityTypes.MOOBLOOM.get().create(level);
    }
}

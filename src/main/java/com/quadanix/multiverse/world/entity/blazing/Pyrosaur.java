/*
 * Defines a breedable animal with 20 health and 0.25 movement speed, whose young are created from
 * the registered pyrosaur type.
 */
package com.quadanix.multiverse.world.entity.blazing;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * A tall fire-immune beast of the Blazing dimension that breeds like other animals.
 */
public class Pyrosaur extends Animal {
    public Pyrosaur(EntityType<? extends Pyrosaur> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the shared mob attribute set, so only health and movement speed differ from its
     * defaults.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    @Nullable
    @Override
    public Pyrosaur getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The other parent is not used; the child comes fresh from the registered type, and a null
        // from create means no child is produced.
        return MultiverseEntityTypes.PYROSAUR.get().create(level);
    }
}

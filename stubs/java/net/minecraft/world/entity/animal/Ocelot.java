// Stand-in for Minecraft's Ocelot.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Ocelot extends Animal {
    public Ocelot(EntityType<? extends Ocelot> type, Level level) { super(type, level); }
    /**
     * Gives no kitten; vanilla creates a new ocelot.
     */
    @Override @Nullable public Ocelot getBreedOffspring(ServerLevel level, AgeableMob otherParent) { return null; }
}

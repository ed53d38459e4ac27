// Stand-in for Minecraft's Parrot.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Parrot extends Animal {
    public Parrot(EntityType<? extends Parrot> type, Level level) { super(type, level); }
    @Override @Nullable public Parrot getBreedOffspring(ServerLevel level, AgeableMob otherParent) { return null; }
}

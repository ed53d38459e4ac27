// Stand-in for Minecraft's Chicken: the wing flap values its model reads and the egg timer.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Chicken extends Animal {
    public float flap, flapSpeed, oFlapSpeed, oFlap;
    public float flapping = 1.0F;
    public int eggTime;

    public Chicken(EntityType<? extends Chicken> type, Level level) { super(type, level); eggTime = random.nextInt(6000) + 6000; }
    @Override
    public void aiStep() {
        // Unlike vanilla, eggTime never counts down, so no egg is laid, and falls are not slowed.
        super.aiStep();
        oFlap = flap;
        oFlapSpeed = flapSpeed;
        flapSpeed += (onGround() ? -1.0F : 4.0F) * 0.3F;
        flapSpeed = Math.max(0.0F, Math.min(flapSpeed, 1.0F));
        if (!onGround() && flapping < 1.0F) flapping = 1.0F;
        flapping *= 0.9F;
        flap += flapping * 2.0F;
    }
    @Override @Nullable public Chicken getBreedOffspring(ServerLevel level, AgeableMob otherParent) { return null; }
    @Override public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); if (tag.contains("EggLayTime")) eggTime = tag.getInt("EggLayTime"); }
    @Override public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("EggLayTime", eggTime); }
}

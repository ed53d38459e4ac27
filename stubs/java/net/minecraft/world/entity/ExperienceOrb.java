// Stand-in for Minecraft's ExperienceOrb: an entity holding an xp value.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    public int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }
    public ExperienceOrb(Level level, double x, double y, double z, int value) { this(EntityType.EXPERIENCE_ORB, level); setPos(x, y, z); this.value = value; }
    @Override protected void defineSynchedData() {}
    @Override protected void readAdditionalSaveData(CompoundTag tag) { value = tag.getShort("Value"); }
    /**
     * Writes only Value; Minecraft's orb also saves Health, Age and Count.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putShort("Value", (short) value); }
}

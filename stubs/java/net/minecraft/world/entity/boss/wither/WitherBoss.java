// Stand-in for Minecraft's WitherBoss: the head rotations its model reads.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class WitherBoss extends Monster {
    /**
     * Both arrays stay zero here; vanilla turns the heads toward targets.
     */
    private final float[] xRotHeads = new float[2], yRotHeads = new float[2];

    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) { super(type, level); }
    public float getHeadYRot(int head) { return yRotHeads[head]; }
    public float getHeadXRot(int head) { return xRotHeads[head]; }
}

// Stand-in for Minecraft's RangedAttackMob.
package net.minecraft.world.entity.monster;


public interface RangedAttackMob {
}

/*
 * Ranged-attack mob type marking slingshot users; it adds no members.
 */
package com.quadanix.multiverse.world.entity.tangled.shroomer;

import net.minecraft.world.entity.monster.RangedAttackMob;

public interface SlingshotAttackMob extends RangedAttackMob {

}

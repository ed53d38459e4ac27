/*
 * A sound set that uses stone sounds for breaking, placing, hitting and falling but moss for
 * footsteps, at normal volume and pitch.
 */
package com.quadanix.multiverse.world.level.block;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;

public class MultiverseSoundTypes {
    public static final SoundType MOSSY_SCORCHED_STONE = new SoundType(1.0F, 1.0F, SoundEvents.STONE_BREAK, SoundEvents.MOSS_STEP, SoundEvents.STONE_PLACE, SoundEvents.STONE_HIT, SoundEvents.STONE_FALL);
}

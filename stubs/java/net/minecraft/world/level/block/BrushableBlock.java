// Stand-in for Minecraft's BrushableBlock: a block that brushing turns into another (no block entity in the stand-in).
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class BrushableBlock extends Block {
    /**
     * Keeps only the properties; Minecraft's keeps the rest.
     */
    public BrushableBlock(Block turnsInto, SoundEvent brushSound, SoundEvent brushCompletedSound, Properties properties) { super(properties); }
}

// Stand-in for Minecraft's CeilingHangingSignBlock: a block of a wood type (no block entity in the stand-in).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

public class CeilingHangingSignBlock extends Block {
    private final WoodType type;

    public CeilingHangingSignBlock(WoodType type, Properties properties) { super(properties); this.type = type; }
    public WoodType type() { return type; }
}

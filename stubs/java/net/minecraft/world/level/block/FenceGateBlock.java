// Stand-in for Minecraft's FenceGateBlock: a block of a wood type (no block entity in the stand-in).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

public class FenceGateBlock extends Block {
    private final WoodType type;

    public FenceGateBlock(WoodType type, Properties properties) { super(properties); this.type = type; }
    public WoodType type() { return type; }
}

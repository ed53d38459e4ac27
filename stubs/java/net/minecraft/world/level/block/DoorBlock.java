// Stand-in for Minecraft's DoorBlock: a block of a block set type that opens or presses.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class DoorBlock extends Block {
    private final BlockSetType type;

    public DoorBlock(BlockSetType type, Properties properties) { super(properties); this.type = type; registerDefaultState(stateDefinition.any().setValue(BlockStateProperties.POWERED, false)); }
    /**
     * Only POWERED exists here; the game's door also has open, facing, hinge and half properties.
     */
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BlockStateProperties.POWERED); }
    public BlockSetType type() { return type; }
}

// Stand-in for Minecraft's ButtonBlock: a button that stays pressed for some ticks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class ButtonBlock extends Block {
    private final BlockSetType type;

    /**
     * ticksToStayPressed is ignored here; the game's button releases after that many ticks.
     */
    public ButtonBlock(BlockSetType type, int ticksToStayPressed, Properties properties) {
        super(properties); this.type = type;
        registerDefaultState(stateDefinition.any().setValue(BlockStateProperties.POWERED, false));
    }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BlockStateProperties.POWERED); }
}

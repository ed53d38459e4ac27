// Stand-in for Minecraft's CampfireBlock: a campfire that can be lit or put out.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;

public class CampfireBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public CampfireBlock(Properties properties) { super(properties); registerDefaultState(stateDefinition.any().setValue(LIT, true)); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LIT); }
    /**
     * Here dowse only sends the block change event; in the game it also puffs smoke on clients.
     */
    public static void dowse(@Nullable Entity entity, LevelAccessor level, BlockPos pos, BlockState state) { level.gameEvent(entity, GameEvent.BLOCK_CHANGE, pos); }
}

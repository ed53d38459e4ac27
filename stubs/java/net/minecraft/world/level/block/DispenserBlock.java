// Stand-in for Minecraft's DispenserBlock: facing a way, it dispenses from its slots with each item's behaviour when it gets a redstone signal.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class DispenserBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    public static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

    public DispenserBlock(Properties properties) { super(properties); registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH)); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new DispenserBlockEntity(pos, state); }
    /**
     * Without the game's triggered flag, every neighbour update while powered schedules a dispense
     * in 4 ticks.
     */
    @Override public void neighborChanged(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) { if (level.hasNeighborSignal(pos)) level.scheduleTick(pos, this, 4); }
    @Override public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        DispenserBlockEntity dispenser = (DispenserBlockEntity) level.getBlockEntity(pos);
        int slot = dispenser.getRandomSlot(random);
        if (slot < 0) return;
        ItemStack stack = dispenser.getItem(slot);
        DispenseItemBehavior behavior = DISPENSER_REGISTRY.get(stack.getItem());
        // Items with no registered behaviour stay in the slot here; the game's dispenser drops
        // them out.
        if (behavior != null) dispenser.setItem(slot, behavior.dispense(new BlockSource(level, pos, state, dispenser), stack));
    }
    public static void registerBehavior(ItemLike item, DispenseItemBehavior behavior) { DISPENSER_REGISTRY.put(item.asItem(), behavior); }
}

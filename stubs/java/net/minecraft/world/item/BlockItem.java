// Stand-in for Minecraft's BlockItem: an item that places its block on the clicked cell.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; }

    public Block getBlock() { return block; }
    public void registerBlocks(Map<Block, Item> map, Item item) { map.put(block, item); }
    @Override public String getDescriptionId() { return block.getDescriptionId(); }
    @Override public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }
    public InteractionResult place(BlockPlaceContext context) {
        BlockState state = context.canPlace() ? block.getStateForPlacement(context) : null;
        // Only canSurvive is checked; Minecraft's also needs the spot free of colliding entities
        // and plays the place sound.
        if (state == null || !state.canSurvive(context.getLevel(), context.getClickedPos()) || !placeBlock(context, state)) return InteractionResult.FAIL;
        BlockState placed = context.getLevel().getBlockState(context.getClickedPos());
        Player player = context.getPlayer();
        if (placed.is(block)) block.setPlacedBy(context.getLevel(), context.getClickedPos(), placed, player, context.getItemInHand());
        if (player == null || !player.getAbilities().instabuild) context.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
    }
    protected boolean placeBlock(BlockPlaceContext context, BlockState state) { return context.getLevel().setBlock(context.getClickedPos(), state, 11); }
    public static void setBlockEntityData(ItemStack stack, BlockEntityType<?> type, CompoundTag tag) {
        CompoundTag copy = tag.copy();
        copy.putString("id", BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type).toString());
        stack.getOrCreateTag().put("BlockEntityTag", copy);
    }
}

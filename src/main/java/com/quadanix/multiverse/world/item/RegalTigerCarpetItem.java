package com.quadanix.multiverse.world.item;

import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.block.RegalTigerCarpetBlock;
import com.quadanix.multiverse.world.level.block.RegalTigerCarpetMultiBlock;
import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;
import com.quadanix.multiverse.world.level.block.state.properties.CarpetPart;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Places the regal tiger carpet: the main block on the clicked cell and its five part blocks
 * around it, all facing the player's way. Nothing is placed unless all six cells are free.
 */
public class RegalTigerCarpetItem extends BlockItem {
    public RegalTigerCarpetItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    protected boolean placeBlock(BlockPlaceContext context, BlockState state) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        // The player's horizontal look sets the layout, so the part cells rotate with where the
        // player stands.
        Direction facing = context.getHorizontalDirection();
        Map<CarpetPart, BlockPos> parts = RegalTigerCarpetBlock.getPartPositions(pos, facing);
        // Every part cell is checked before anything is set, so one blocked cell leaves the world
        // untouched.
        for (BlockPos partPos : parts.values()) {
            if (!level.getBlockState(partPos).canBeReplaced(context)) {
                return false;
            }
        }

        // Returning false makes the caller treat the placement as failed, and no parts are placed.
        if (!level.setBlock(pos, state.setValue(RegalTigerCarpetBlock.FACING, facing), Block.UPDATE_ALL_IMMEDIATE)) {
            return false;
        }
        // The main block records where its parts are, and each part where the main block is, so
        // the block entities can tell when the carpet is broken.
        level.getBlockEntity(pos, MultiverseBlockEntityTypes.REGAL_TIGER_CARPET.get()).ifPresent(carpet -> carpet.setExtraBlocks(new HashMap<>(parts)));
        // Every part shares the main block's facing and differs only in its PART value.
        BlockState partState = MultiverseBlocks.REGAL_TIGER_CARPET_PART.get().defaultBlockState().setValue(RegalTigerCarpetBlock.FACING, facing);
        parts.forEach((part, partPos) -> {
            level.setBlock(partPos, partState.setValue(RegalTigerCarpetMultiBlock.PART, part), Block.UPDATE_ALL_IMMEDIATE);
            // Each part's block entity is read only after its setBlock, because it exists only
            // from then on.
            level.getBlockEntity(partPos, MultiverseBlockEntityTypes.REGAL_TIGER_CARPET_PART.get()).ifPresent(carpetPart -> carpetPart.mainBlock = pos);
        });
        return true;
    }
}

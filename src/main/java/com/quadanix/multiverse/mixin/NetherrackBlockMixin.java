/*
 * Replaces bone meal on netherrack: the block turns into one of the nylium blocks around it,
 * picked at random.
 */
package com.quadanix.multiverse.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.NetherrackBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NetherrackBlock.class)
public abstract class NetherrackBlockMixin {

    @Inject(at = @At("HEAD"), method = "performBonemeal", cancellable = true)
    private void multiverse_customNylium(ServerLevel serverLevel, RandomSource randomSource, BlockPos blockPos, BlockState blockState, CallbackInfo ci) {
        List<Block> nyliums = new ArrayList<>();
        // Scans the 3x3x3 cube around the block, 27 positions including itself; each nylium
        // neighbour adds its block once, so three crimson and one warped neighbour give crimson
        // three chances in four.
        for(BlockPos nearbyPos : BlockPos.betweenClosed(blockPos.offset(-1, -1, -1), blockPos.offset(1, 1, 1))) {
            BlockState nearbyState = serverLevel.getBlockState(nearbyPos);
            if (nearbyState.is(BlockTags.NYLIUM)) nyliums.add(nearbyState.getBlock());
        }
        // With no nylium nearby nothing changes, but the call is still cancelled.
        if (!nyliums.isEmpty())
            serverLevel.setBlock(blockPos, nyliums.get(randomSource.nextInt(nyliums.size())).defaultBlockState(), Block.UPDATE_ALL);
        ci.cancel();
    }

}

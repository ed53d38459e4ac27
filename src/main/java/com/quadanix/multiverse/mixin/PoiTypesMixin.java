/*
 * Registers three mod blocks as points of interest by overriding PoiTypes lookups after vanilla
 * has computed its answer. forState maps each block to its POI type, and hasPoi reports true for
 * the same three blocks. The two lists must stay in step, or a block would be found by one lookup
 * and missed by the other.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.entity.ai.village.poi.MultiversePoiTypes;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PoiTypes.class)
public abstract class PoiTypesMixin {
    /**
     * At RETURN the vanilla result is replaced only for these blocks. Every other state keeps
     * whatever vanilla returned, including an empty Optional.
     */
    @Inject(at = @At("RETURN"), method = "forState", cancellable = true)
    private static void getMultiversePoi(BlockState blockState, CallbackInfoReturnable<Optional<Holder<PoiType>>> cir) {
        if (blockState.is(MultiverseBlocks.PEARL_STABILIZER)) {
            cir.setReturnValue(Optional.of(MultiversePoiTypes.ADVENTURER));
        } else if (blockState.is(MultiverseBlocks.CRISPBEE_HIVE)) {
            cir.setReturnValue(Optional.of(MultiversePoiTypes.CRISPBEE_HIVE));
        } else if (blockState.is(MultiverseBlocks.CRISPBEE_NEST)) {
            cir.setReturnValue(Optional.of(MultiversePoiTypes.CRISPBEE_NEST));
        }
    }

    /**
     * Must cover exactly the blocks handled in forState.
     */
    @Inject(at = @At("RETURN"), method = "hasPoi", cancellable = true)
    private static void getMultiverseBlockHasPoi(BlockState blockState, CallbackInfoReturnable<Boolean> cir) {
        if (blockState.is(MultiverseBlocks.PEARL_STABILIZER)) {
            cir.setReturnValue(true);
        } else if (blockState.is(MultiverseBlocks.CRISPBEE_HIVE)) {
            cir.setReturnValue(true);
        } else if (blockState.is(MultiverseBlocks.CRISPBEE_NEST)) {
            cir.setReturnValue(true);
        }
    }
}

/*
 * Takes over two methods of class_8174. brush advances a counter at most once every 10 world
 * ticks, and only when the level is a class_3218. On the tenth step it calls method_49218 and
 * returns true. On earlier steps it schedules a tick and updates the block state's
 * class_2741.field_42836 value. scorchingCompleted turns SUSPICIOUS_SCORCHING_SAND into
 * SCORCHING_SAND.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.block.MultiverseBlocks;

import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_8174;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_8174.class)
public abstract class SuspiciousSandBlockEntityMixin extends class_2586 {
	@Shadow @Nullable private class_2350 field_42813;

	@Shadow private long field_42810;

	@Shadow private long field_42811;

	@Shadow private int field_42809;

	public SuspiciousSandBlockEntityMixin(class_2591<?> blockEntityType, class_2338 blockPos, class_2680 blockState) {
		super(blockEntityType, blockPos, blockState);
	}

	@Shadow
	public abstract void method_49217(class_1657 player);

	@Shadow
	protected abstract int method_49226();

	@Shadow
	protected abstract void method_49218(class_1657 player);

	@Shadow
	protected abstract void method_49220(class_1657 player);

	@Inject(at = @At("HEAD"), method = "brush", cancellable = true)
	public void scorching(long worldTime, class_1657 player, class_2350 direction, CallbackInfoReturnable<Boolean> callbackInfo) {
		// Only the first call's direction is kept, and later directions are ignored until
		// field_42813 is cleared.
		if (this.field_42813 == null)
			this.field_42813 = direction;
		// This deadline moves on every call, including calls throttled below.
		this.field_42810 = worldTime + 40L;
		// If worldTime is 100 and field_42811 is 0, the step runs and sets field_42811 to 110. A
		// call at 105 then returns false, and the next step happens at 110.
		if (worldTime >= this.field_42811 && this.field_11863 instanceof class_3218) {
			this.field_42811 = worldTime + 10L;
			this.method_49217(player);
			// The value is captured before the counter rises, so it can be compared with j
			// afterwards.
			int i = this.method_49226();

			// Pre-increment means the tenth successful step completes the brushing.
			if (++this.field_42809 >= 10) {
				this.method_49218(player);
				callbackInfo.setReturnValue(true);
			} else {
				this.field_11863.method_39279(this.method_11016(), this.method_11010().method_26204(), 40);
				int j = this.method_49226();
				// The block state is rewritten only when method_49226 changes, which avoids a
				// method_8652 call on every step.
				if (i != j) {
					class_2680 blockState = this.method_11010();
					class_2680 blockState2 = blockState.method_11657(class_2741.field_42836, j);
					this.field_11863.method_8652(this.method_11016(), (class_2680)blockState2, 3);
				}

				callbackInfo.setReturnValue(false);
			}
		} else {
			callbackInfo.setReturnValue(false);
		}
	}

	/**
	 * Replaces "brushingCompleted" for the suspicious scorching sand; other brushable blocks, such
	 * as vanilla's suspicious gravel, complete as vanilla does, into their own block. The callback
	 * is cancelled even without a level or server, so nothing happens then.
	 */
	@Inject(at = @At("HEAD"), method = "brushingCompleted", cancellable = true)
	private void scorchingCompleted(class_1657 player, CallbackInfo callbackInfo) {
		if (!this.method_11010().method_27852(MultiverseBlocks.SUSPICIOUS_SCORCHING_SAND))
			return;
		if (this.field_11863 != null && this.field_11863.method_8503() != null) {
			// This runs before method_8652, so method_11010 in the next line still returns the
			// scorching state used by method_9507.
			this.method_49220(player);
			this.field_11863.method_20290(3008, this.method_11016(), class_2248.method_9507(this.method_11010()));
			// Flag 3 is passed to method_8652 here, as it is in brush.
			field_11863.method_8652(
				field_11867,
				method_11010().method_27852(MultiverseBlocks.SUSPICIOUS_SCORCHING_SAND) ? MultiverseBlocks.SCORCHING_SAND.method_9564() : class_2246.field_10102.method_9564(),
				3
			);
		}
		callbackInfo.cancel();
	}
}

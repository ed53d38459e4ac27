/*
 * Takes over the whole onUseTick body of class_8162 and runs its own per-tick logic instead. Each
 * tick, for a player with non-negative remaining ticks, it ray-casts from the player. It ends the
 * use when the hit type is class_239.class_240.field_1333, and otherwise acts only on the first
 * tick and on every tenth tick after it. On those ticks it calls the shadowed method_49184 and
 * level.method_45447. When level.method_8608() is false and the block is a class_8170, it passes
 * the hit to the block entity's method_49215.
 */
package com.quadanix.multiverse.mixin;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_8162;
import net.minecraft.class_8170;
import net.minecraft.class_8174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8162.class)
public abstract class BrushItemMixin extends class_1792 {
	public BrushItemMixin(class_1792.class_1793 properties) {
		super(properties);
	}

	@Shadow
	public abstract void method_49184(class_1937 level, class_3965 hitResult, class_2680 sandState, class_243 position);

	@Shadow
	public abstract int method_7881(class_1799 itemStack);

	@Inject(at = @At("HEAD"), method = "onUseTick", cancellable = true)
	private void useOtherSuspicions(class_1937 level, class_1309 livingEntity, class_1799 itemStack, int remainingUseTicks, CallbackInfo ci) {
		// Negative remaining ticks or a non-player entity fall to the else branch, which ends the
		// use without ray-casting.
		if (remainingUseTicks >= 0 && livingEntity instanceof class_1657 player) {
			class_3965 blockHitResult = class_1792.method_7872(level, player, class_3959.class_242.field_1348);
			class_2338 blockPos = blockHitResult.method_17777();
			// Stop brushing once nothing is targeted
			if (blockHitResult.method_17783() == class_239.class_240.field_1333) {
				livingEntity.method_6075();
			} else {
				// Counts ticks from 1. If method_7881 returns 200, remainingUseTicks 200 gives i =
				// 1, and 191 gives i = 10.
				int i = this.method_7881(itemStack) - remainingUseTicks + 1;
				boolean bl = i % 10 == 0;
				// With that count, the body runs at i = 1, 10, 20, 30 and so on, and is skipped on
				// every other tick.
				if (i == 1 || bl) {
					class_2680 blockState = level.method_8320(blockPos);
					method_49184(level, blockHitResult, blockState, livingEntity.method_5828(0.0F));
					level.method_45447(player, blockPos, class_3417.field_42545, class_3419.field_15248);
					// The block entity is only looked up when level.method_8608() is false and the
					// block at the hit position is a class_8170.
					if (!level.method_8608() && blockState.method_26204() instanceof class_8170) {
						class_2586 blockEntity = level.method_8321(blockPos);
						if (blockEntity instanceof class_8174) {
							boolean bl2 = ((class_8174) blockEntity).method_49215(level.method_8510(), player, blockHitResult.method_17780());
							// Only a true result from method_49215 leads to method_7956 on the
							// stack, with 1 and a callback on the entity.
							if (bl2) {
								itemStack.method_7956(1, livingEntity, $ -> $.method_20235(class_1304.field_6173));
							}
						}
					}
				}
			}
		} else {
			livingEntity.method_6075();
		}
		// Cancelling on every path means the original onUseTick body never runs.
		ci.cancel();
	}
}

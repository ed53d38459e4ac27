/*
 * Takes over tryApplyNewDataPacks so that "multiverse:update_1_20" is enabled exactly when
 * "update_1_20" is enabled. It splits the repository's packs into enabled and disabled lists and
 * moves the multiverse id to the matching side. It then builds a new class_7712 from those lists
 * and the feature flags of field_42172's current configuration. Depending on
 * field_42172.method_48698, on class_7701.method_45406 and on experimentalPrompt, it either shows
 * this screen again, asks for confirmation through class_7745, or applies the configuration
 * directly through method_45679.
 */
package com.quadanix.multiverse.mixin;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_3283;
import net.minecraft.class_437;
import net.minecraft.class_525;
import net.minecraft.class_5359;
import net.minecraft.class_7699;
import net.minecraft.class_7701;
import net.minecraft.class_7712;
import net.minecraft.class_7745;
import net.minecraft.class_8100;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_525.class)
public abstract class CreateWorldScreenMixin extends class_437 {
	@Shadow
	@Final
	private class_8100 field_42172;

	@Shadow
	protected abstract void method_45679(class_3283 packRepository, class_7712 worldDataConfiguration, Consumer<class_7712> consumer);

	protected CreateWorldScreenMixin(class_2561 component) {
		super(component);
	}

	@Inject(at = @At("HEAD"), method = "tryApplyNewDataPacks", cancellable = true)
	private void ensureDataPackConfig(class_3283 packRepository, boolean experimentalPrompt, Consumer<class_7712> consumer, CallbackInfo callbackInfo) {
		// multiverse:update_1_20 is enabled exactly when update_1_20 is enabled.

		List<String> enabledPacks = ImmutableList.copyOf(packRepository.method_29210());
		// Disabled packs are every id from method_29206 that method_29210 does not list.
		List<String> disabledPacks = packRepository.method_29206().stream().filter((string) -> !packRepository.method_29210().contains(string)).collect(ImmutableList.toImmutableList());

		if (new HashSet<>(enabledPacks).contains("update_1_20")) {
			List<String> enabledCopy = new ArrayList<>(enabledPacks);
			// Removing before adding moves the id to the end instead of adding a second copy. For
			// example, [vanilla, update_1_20] becomes [vanilla, update_1_20,
			// multiverse:update_1_20].
			enabledCopy.remove("multiverse:update_1_20");
			enabledCopy.add("multiverse:update_1_20");
			enabledPacks = ImmutableList.copyOf(enabledCopy);
			List<String> disabledCopy = new ArrayList<>(disabledPacks);
			disabledCopy.remove("multiverse:update_1_20");
			disabledPacks = ImmutableList.copyOf(disabledCopy);
		} else {
			List<String> enabledCopy = new ArrayList<>(enabledPacks);
			// Here the id is dropped from enabled and placed last in disabled. Removing first
			// keeps it from being listed twice.
			enabledCopy.remove("multiverse:update_1_20");
			enabledPacks = ImmutableList.copyOf(enabledCopy);
			List<String> disabledCopy = new ArrayList<>(disabledPacks);
			disabledCopy.remove("multiverse:update_1_20");
			disabledCopy.add("multiverse:update_1_20");
			disabledPacks = ImmutableList.copyOf(disabledCopy);
		}


		// The feature flags come from field_42172's existing configuration, not from the new pack
		// lists.
		class_7712 worldDataConfiguration = new class_7712(new class_5359(enabledPacks, disabledPacks), this.field_42172.method_48728().comp_1030().comp_1011());

		// On this branch only method_1507(this) runs, and the consumer is not called.
		if (this.field_42172.method_48698(worldDataConfiguration)) {
			this.field_22787.method_1507(this);
		} else {
			class_7699 featureFlagSet = packRepository.method_45278();
			if (class_7701.method_45406(featureFlagSet) && experimentalPrompt) {
				// If confirmed, the new configuration is applied. If declined, the consumer gets
				// field_42172's current configuration unchanged.
				this.field_22787.method_1507(new class_7745(packRepository.method_14444(), (confirmed) -> {
					if (confirmed) {
						this.method_45679(packRepository, worldDataConfiguration, consumer);
					} else {
						consumer.accept(this.field_42172.method_48728().comp_1030());
					}

				}));
			} else {
				this.method_45679(packRepository, worldDataConfiguration, consumer);
			}

		}
		// The original method body never runs, whichever branch was taken.
		callbackInfo.cancel();
	}
}

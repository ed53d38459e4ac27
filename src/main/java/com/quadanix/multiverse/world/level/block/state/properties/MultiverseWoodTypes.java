/*
 * Defines four mod wood types whose ids are namespaced through IntoTheMultiverse.id, and hands
 * them all to WoodType.register.
 */
package com.quadanix.multiverse.world.level.block.state.properties;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.WoodType;

public class MultiverseWoodTypes {
	/**
	 * Uses nether-wood block, hanging-sign and fence-gate sounds.
	 */
	public static final WoodType ASHEN = new WoodType(IntoTheMultiverse.id("ashen").toString(), MultiverseBlockSetTypes.ASHEN, SoundType.NETHER_WOOD, SoundType.NETHER_WOOD_HANGING_SIGN, SoundEvents.NETHER_WOOD_FENCE_GATE_CLOSE, SoundEvents.NETHER_WOOD_FENCE_GATE_OPEN);
	/**
	 * The two-argument constructor keeps WoodType's default sounds; GLEAM below does the same.
	 */
	public static final WoodType JACARANDA = new WoodType(IntoTheMultiverse.id("jacaranda").toString(), MultiverseBlockSetTypes.JACARANDA);
	public static final WoodType GLEAM = new WoodType(IntoTheMultiverse.id("gleam").toString(), MultiverseBlockSetTypes.GLEAM);
	/**
	 * Uses cherry-wood sounds in the same slots as ASHEN.
	 */
	public static final WoodType ASSACU = new WoodType(IntoTheMultiverse.id("assacu").toString(), MultiverseBlockSetTypes.ASSACU, SoundType.CHERRY_WOOD, SoundType.CHERRY_WOOD_HANGING_SIGN, SoundEvents.CHERRY_WOOD_FENCE_GATE_CLOSE, SoundEvents.CHERRY_WOOD_FENCE_GATE_OPEN);

	/**
	 * Each of the four constants is passed exactly once; a constant left out here is never handed
	 * to WoodType.register.
	 */
	public static void register() {
		WoodType.register(ASHEN);
		WoodType.register(JACARANDA);
		WoodType.register(GLEAM);
		WoodType.register(ASSACU);
	}
}

package com.quadanix.multiverse.world.level.block.state.properties;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * Block set types for the mod's doors, trapdoors, buttons and pressure plates. Names carry the mod
 * namespace so they cannot clash with vanilla names.
 */
public class MultiverseBlockSetTypes {
    /**
     * The wood sets open by hand and use the wooden sounds of the one-name constructor.
     */
    public static final BlockSetType ASHEN = new BlockSetType(IntoTheMultiverse.id("ashen").toString());
    public static final BlockSetType JACARANDA = new BlockSetType(IntoTheMultiverse.id("jacaranda").toString());
    public static final BlockSetType GLEAM = new BlockSetType(IntoTheMultiverse.id("gleam").toString());
    public static final BlockSetType ASSACU = new BlockSetType(IntoTheMultiverse.id("assacu").toString());
    /**
     * Behaves as vanilla stone: its plate senses only mobs, arrows cannot press its button, and it
     * uses the stone sounds.
     */
    public static final BlockSetType SCORCHED_STONE = new BlockSetType(IntoTheMultiverse.id("scorched_stone").toString(), true, true, false, BlockSetType.PressurePlateSensitivity.MOBS, SoundType.STONE, SoundEvents.IRON_DOOR_CLOSE, SoundEvents.IRON_DOOR_OPEN, SoundEvents.IRON_TRAPDOOR_CLOSE, SoundEvents.IRON_TRAPDOOR_OPEN, SoundEvents.STONE_PRESSURE_PLATE_CLICK_OFF, SoundEvents.STONE_PRESSURE_PLATE_CLICK_ON, SoundEvents.STONE_BUTTON_CLICK_OFF, SoundEvents.STONE_BUTTON_CLICK_ON);

    /**
     * Must run before anything looks these types up by name.
     */
    public static void register() {
        // Every field above is registered here, as the same instance the field holds. A new set
        // type needs its own line, or it is missing from the registered types and any lookup by
        // its name fails.
        BlockSetType.register(ASHEN);
        BlockSetType.register(JACARANDA);
        BlockSetType.register(GLEAM);
        BlockSetType.register(ASSACU);
        BlockSetType.register(SCORCHED_STONE);
    }
}

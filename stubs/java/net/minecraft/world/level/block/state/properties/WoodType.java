// Stand-in for Minecraft's WoodType: a named wood kind with its block set and sounds, and the registered wood types.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;

public record WoodType(String name, BlockSetType setType, SoundType soundType, SoundType hangingSignSoundType, SoundEvent fenceGateClose, SoundEvent fenceGateOpen) {
    private static final Map<String, WoodType> TYPES = new LinkedHashMap<>();

    public WoodType(String name, BlockSetType setType) { this(name, setType, SoundType.WOOD, SoundType.HANGING_SIGN, SoundEvents.FENCE_GATE_CLOSE, SoundEvents.FENCE_GATE_OPEN); }
    public static WoodType register(WoodType type) { TYPES.put(type.name(), type); return type; }
    public static Stream<WoodType> values() { return TYPES.values().stream(); }
}

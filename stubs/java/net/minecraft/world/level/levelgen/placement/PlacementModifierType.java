// Stand-in for Minecraft's PlacementModifierType: the registered kind of a placement modifier, with its codec.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

public interface PlacementModifierType<P extends PlacementModifier> {
    Codec<P> codec();
}

// Stand-in for Minecraft's ExtraCodecs: the extra codecs in use.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import org.joml.Vector3f;

import java.util.List;

public final class ExtraCodecs {
    /**
     * Unlike Minecraft, no check that the list holds exactly three floats.
     */
    public static final Codec<Vector3f> VECTOR3F = Codec.FLOAT.listOf().xmap(l -> new Vector3f(l.get(0), l.get(1), l.get(2)), v -> List.of(v.x(), v.y(), v.z()));

    private ExtraCodecs() {}
}

// Stand-in for Minecraft's Util: small shared helpers.
package net.minecraft;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.types.Type;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class Util {
    private Util() {}

    public static String makeDescriptionId(String type, @Nullable ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    public static <T> T getRandom(List<T> list, RandomSource random) { return list.get(random.nextInt(list.size())); }

    private static final Type<?> NO_FIXER_TYPE = new Type<>() {};

    @Nullable
    public static Type<?> fetchChoiceType(DSL.TypeReference type, String id) { return NO_FIXER_TYPE; }
}

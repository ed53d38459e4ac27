// Stand-in for Minecraft's Util: small shared helpers.
package net.minecraft;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.types.Type;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class Util {
    private Util() {}

    public static String makeDescriptionId(String type, @Nullable ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    public static <T> T getRandom(List<T> list, RandomSource random) { return list.get(random.nextInt(list.size())); }
    public static <T> T make(T object, Consumer<? super T> init) { init.accept(object); return object; }
    public static <T> T make(Supplier<T> factory) { return factory.get(); }

    private static final Type<?> NO_FIXER_TYPE = new Type<>() {};

    @Nullable
    public static Type<?> fetchChoiceType(DSL.TypeReference type, String id) { return NO_FIXER_TYPE; }
}

// Stand-in for Minecraft's TrimPatterns: finds the trim pattern whose template item is a stack.
package net.minecraft.world.item.armortrim;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;

public class TrimPatterns {
    public static Optional<Holder.Reference<TrimPattern>> getFromTemplate(RegistryAccess access, ItemStack stack) {
        return access.registryOrThrow(Registries.TRIM_PATTERN).holders().filter(h -> stack.is(h.value().templateItem())).findFirst();
    }
}

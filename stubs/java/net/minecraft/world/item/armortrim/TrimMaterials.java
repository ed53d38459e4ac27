// Stand-in for Minecraft's TrimMaterials: finds the trim material whose smithing item is a stack.
package net.minecraft.world.item.armortrim;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;

public class TrimMaterials {
    public static Optional<Holder.Reference<TrimMaterial>> getFromIngredient(RegistryAccess access, ItemStack stack) {
        return access.registryOrThrow(Registries.TRIM_MATERIAL).holders().filter(h -> stack.is(h.value().ingredient())).findFirst();
    }
}

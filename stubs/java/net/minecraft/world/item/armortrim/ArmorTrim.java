// Stand-in for Minecraft's ArmorTrim: a material and a pattern, stored on an armor stack as "Trim" {material, pattern} ids.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ArmorTrim {
    private final Holder<TrimMaterial> material;
    private final Holder<TrimPattern> pattern;

    public ArmorTrim(Holder<TrimMaterial> material, Holder<TrimPattern> pattern) { this.material = material; this.pattern = pattern; }

    public Holder<TrimMaterial> material() { return material; }
    public Holder<TrimPattern> pattern() { return pattern; }

    /**
     * Trims any stack and returns true; Minecraft trims only trimmable armor and otherwise returns
     * false.
     */
    public static boolean setTrim(RegistryAccess access, ItemStack stack, ArmorTrim trim) {
        CompoundTag tag = new CompoundTag();
        tag.putString("material", trim.material.unwrapKey().orElseThrow().location().toString());
        tag.putString("pattern", trim.pattern.unwrapKey().orElseThrow().location().toString());
        stack.getOrCreateTag().put("Trim", tag);
        return true;
    }
}

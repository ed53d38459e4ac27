// Stand-in for Minecraft's PotionBrewing: the potion mixes (base potion + ingredient item -> result potion).
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public class PotionBrewing {
    /**
     * Starts empty; Minecraft's bootstrap fills it with the vanilla mixes.
     */
    private static final List<Mix> POTION_MIXES = new ArrayList<>();

    public static void addMix(Potion from, Item ingredient, Potion to) { POTION_MIXES.add(new Mix(from, ingredient, to)); }
    @Nullable public static Potion getMix(Potion from, ItemStack ingredient) { return POTION_MIXES.stream().filter(m -> m.from == from && ingredient.is(m.ingredient)).map(Mix::to).findFirst().orElse(null); }

    record Mix(Potion from, Item ingredient, Potion to) {}
}

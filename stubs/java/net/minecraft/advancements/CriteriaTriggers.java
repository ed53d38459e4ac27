// Stand-in for Minecraft's CriteriaTriggers: the built-in triggers, one instance each.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.*;

public class CriteriaTriggers {
    public static final ImpossibleTrigger IMPOSSIBLE = new ImpossibleTrigger();
    public static final KilledTrigger PLAYER_KILLED_ENTITY = new KilledTrigger();
    public static final InventoryChangeTrigger INVENTORY_CHANGED = new InventoryChangeTrigger();
    public static final RecipeUnlockedTrigger RECIPE_UNLOCKED = new RecipeUnlockedTrigger();
    public static final SummonedEntityTrigger SUMMONED_ENTITY = new SummonedEntityTrigger();
    public static final PlayerTrigger LOCATION = new PlayerTrigger();
    public static final PlayerTrigger RAID_WIN = new PlayerTrigger();
    public static final ChangeDimensionTrigger CHANGED_DIMENSION = new ChangeDimensionTrigger();
    public static final TameAnimalTrigger TAME_ANIMAL = new TameAnimalTrigger();
    public static final UsedTotemTrigger USED_TOTEM = new UsedTotemTrigger();
}

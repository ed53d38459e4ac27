// Stand-in for Minecraft's CriteriaTriggers: the built-in triggers, one instance each, with their ids.
package net.minecraft.advancements;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.advancements.critereon.*;

public class CriteriaTriggers {
    private static final Map<CriterionTrigger<?>, String> IDS = new IdentityHashMap<>();
    public static final ImpossibleTrigger IMPOSSIBLE = register("impossible", new ImpossibleTrigger());
    public static final KilledTrigger PLAYER_KILLED_ENTITY = register("player_killed_entity", new KilledTrigger());
    public static final InventoryChangeTrigger INVENTORY_CHANGED = register("inventory_changed", new InventoryChangeTrigger());
    public static final RecipeUnlockedTrigger RECIPE_UNLOCKED = register("recipe_unlocked", new RecipeUnlockedTrigger());
    public static final SummonedEntityTrigger SUMMONED_ENTITY = register("summoned_entity", new SummonedEntityTrigger());
    public static final PlayerTrigger LOCATION = register("location", new PlayerTrigger());
    public static final PlayerTrigger RAID_WIN = register("hero_of_the_village", new PlayerTrigger());
    public static final ChangeDimensionTrigger CHANGED_DIMENSION = register("changed_dimension", new ChangeDimensionTrigger());
    public static final TameAnimalTrigger TAME_ANIMAL = register("tame_animal", new TameAnimalTrigger());
    public static final UsedTotemTrigger USED_TOTEM = register("used_totem", new UsedTotemTrigger());

    /**
     * Only these ten triggers get an id here, and getId gives null for any other; Minecraft
     * registers many more triggers.
     */
    private static <T extends CriterionTrigger<?>> T register(String id, T trigger) { IDS.put(trigger, "minecraft:" + id); return trigger; }
    public static String getId(CriterionTrigger<?> trigger) { return IDS.get(trigger); }
}

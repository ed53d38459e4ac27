// Stand-in for Minecraft's InventoryChangeTrigger: a player holding the listed items.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger implements CriterionTrigger<InventoryChangeTrigger.TriggerInstance> {
    public record TriggerInstance(List<Item> items) implements CriterionTriggerInstance {
        @Override public JsonObject serializeToJson() {
            JsonArray ids = new JsonArray(), predicates = new JsonArray();
            items.forEach(item -> ids.add(BuiltInRegistries.ITEM.getKey(item).toString()));
            JsonObject predicate = new JsonObject(), json = new JsonObject();
            predicate.add("items", ids);
            // All ids share one predicate here, whereas Minecraft's hasItems makes a separate item
            // predicate per item, each of which must be held.
            predicates.add(predicate);
            json.add("items", predicates);
            return json;
        }
        public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
            return CriteriaTriggers.INVENTORY_CHANGED.createCriterion(new TriggerInstance(Arrays.stream(items).map(ItemLike::asItem).toList()));
        }
    }
}

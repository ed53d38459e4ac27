// Stand-in for Minecraft's Criterion: a trigger with the instance that says when it counts.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {
    public JsonObject serializeToJson() {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", CriteriaTriggers.getId(trigger));
        JsonObject conditions = triggerInstance.serializeToJson();
        if (conditions.size() > 0) json.add("conditions", conditions);
        return json;
    }
}

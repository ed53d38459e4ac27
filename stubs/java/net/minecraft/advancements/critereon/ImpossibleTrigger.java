// Stand-in for Minecraft's ImpossibleTrigger: never fires; such criteria are granted only by code or commands.
package net.minecraft.advancements.critereon;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;

public class ImpossibleTrigger implements CriterionTrigger<ImpossibleTrigger.TriggerInstance> {
    public record TriggerInstance() implements CriterionTriggerInstance {}
}

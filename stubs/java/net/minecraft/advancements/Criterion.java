// Stand-in for Minecraft's Criterion: a trigger with the instance that says when it counts.
package net.minecraft.advancements;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {}

// Stand-in for Minecraft's CriterionTrigger: a kind of event advancement criteria listen to.
package net.minecraft.advancements;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
    default Criterion<T> createCriterion(T instance) { return new Criterion<>(this, instance); }
}

// Stand-in for Minecraft's UsedTotemTrigger: a player saved by a totem; the stand-in tracks no advancement progress.
package net.minecraft.advancements.critereon;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class UsedTotemTrigger implements CriterionTrigger<UsedTotemTrigger.TriggerInstance> {
    /**
     * Empty; Minecraft's awards matching criteria.
     */
    public void trigger(ServerPlayer player, ItemStack totem) {}
    public record TriggerInstance() implements CriterionTriggerInstance {}
}

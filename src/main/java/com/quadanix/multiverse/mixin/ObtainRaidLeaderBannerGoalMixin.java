/*
 * Takes over the banner-seeking goal's start check for bad villagers, making them look for the
 * villager banner; other raiders use the normal check.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.illager.BadVillager;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Raider.ObtainRaidLeaderBannerGoal.class)
public abstract class ObtainRaidLeaderBannerGoalMixin <T extends Raider> extends Goal {
    /**
     * Accepts a dropped item only when it is alive, can be picked up now, and matches the villager
     * banner stack exactly, count and tag included.
     */
    private static final Predicate<ItemEntity> ALLOWED_ITEMS = (itemEntity) -> {
        return !itemEntity.hasPickUpDelay() && itemEntity.isAlive() && ItemStack.matches(itemEntity.getItem(), IntoTheMultiverse.getVillagerBannerInstance());
    };

    @Shadow @Final private T mob;

    @Inject(at = @At("HEAD"), method = "canUse", cancellable = true)
    public void villagerBannerCanUse(CallbackInfoReturnable<Boolean> cir) {
        if(this.mob instanceof BadVillager) {
            Raid raid = this.mob.getCurrentRaid();
            // Needs an active raid that is not over, a mob able to lead, and no villager banner
            // already on its head.
            if (this.mob.hasActiveRaid() && !this.mob.getCurrentRaid().isOver() && this.mob.canBeLeader() && !ItemStack.matches(this.mob.getItemBySlot(EquipmentSlot.HEAD), IntoTheMultiverse.getVillagerBannerInstance())) {
                Raider raider = raid.getLeader(this.mob.getWave());
                // Searches only when the wave has no living leader, within the mob's box grown 16
                // blocks horizontally and 8 vertically.
                if (raider == null || !raider.isAlive()) {
                    List<ItemEntity> list = this.mob.level().getEntitiesOfClass(ItemEntity.class, this.mob.getBoundingBox().inflate(16.0D, 8.0D, 16.0D), ALLOWED_ITEMS);
                    if (!list.isEmpty()) {
                        // Starts only if a path to the first banner found is set up; every other
                        // branch returns false, so the normal check never runs for a bad villager.
                        cir.setReturnValue(this.mob.getNavigation().moveTo(list.get(0), 1.15F));
                        return;
                    }
                }
                cir.setReturnValue(false);
            } else {
                cir.setReturnValue(false);
            }
        }

    }
}

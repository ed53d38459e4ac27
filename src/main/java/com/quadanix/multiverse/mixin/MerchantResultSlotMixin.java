/*
 * Replaces the result slot's take handling when the merchant is a log lurker, so those trades
 * award the log lurker trade stat; other merchants fall through to the normal handling.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.stats.MultiverseStats;
import com.quadanix.multiverse.world.entity.tangled.loglurker.LogLurker;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantContainer;
import net.minecraft.world.inventory.MerchantResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MerchantResultSlot.class)
public abstract class MerchantResultSlotMixin extends Slot {

    @Shadow @Final private Merchant merchant;

    @Shadow @Final private MerchantContainer slots;

    public MerchantResultSlotMixin(Container container, int slot, int x, int y) {
        super(container, slot, x, y);
    }

    @Inject(at = @At("HEAD"), method = "onTake", cancellable = true)
    private void logLurkerStat(Player player, ItemStack itemStack, CallbackInfo ci) {
        if (this.merchant instanceof LogLurker) {
            // The full take work is done here because the normal body is cancelled at the end.
            this.checkTakeAchievements(itemStack);
            MerchantOffer merchantOffer = this.slots.getActiveOffer();
            if (merchantOffer != null) {
                ItemStack firstPayment = this.slots.getItem(0);
                ItemStack secondPayment = this.slots.getItem(1);
                // The offer is tried with the payments in both orders, so items in either slot can
                // satisfy it; a successful take shrinks the payment stacks.
                if (merchantOffer.take(firstPayment, secondPayment) || merchantOffer.take(secondPayment, firstPayment)) {
                    this.merchant.notifyTrade(merchantOffer);
                    player.awardStat(MultiverseStats.TRADED_WITH_LOG_LURKER.get());
                    // Writes the shrunk stacks back into the payment slots so the container sees
                    // the change.
                    this.slots.setItem(0, firstPayment);
                    this.slots.setItem(1, secondPayment);
                }

                // Runs whenever an offer is active, adding the offer's xp to the merchant's
                // current total.
                this.merchant.overrideXp(this.merchant.getVillagerXp() + merchantOffer.getXp());
            }

            ci.cancel();
        }
    }

}

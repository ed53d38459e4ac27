package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.item.CapeItem;
import com.mojang.authlib.GameProfile;

import top.theillusivec4.curios.api.CuriosApi;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes the cloak texture come from an equipped CapeItem curio instead of the default.
 */
@Mixin(AbstractClientPlayer.class)
public abstract class AbstractClientPlayerMixin extends Player {

    /**
     * Exists only to satisfy the superclass constructor. Mixin never runs this constructor.
     */
    public AbstractClientPlayerMixin(Level level, BlockPos blockPos, float yRot, GameProfile gameProfile) {
        super(level, blockPos, yRot, gameProfile);
    }

    /**
     * Runs at RETURN, so the vanilla skin is computed first and only its cape is replaced when a
     * cape is equipped. Otherwise it is returned as is.
     */
    @Inject(at = @At("RETURN"), method = "getSkin", cancellable = true)
    private void customCapes(CallbackInfoReturnable<PlayerSkin> cir) {
        if (CuriosApi.getCuriosInventory(this).get().findFirstCurio(itemStack -> itemStack.getItem() instanceof CapeItem).isPresent()) {
            // With several capes equipped, the first match wins. The curios inventory Optional
            // is opened with get(), so the player must have a curios inventory.
            ItemStack stack = CuriosApi.getCuriosInventory(this).get().findFirstCurio(itemStack -> itemStack.getItem() instanceof CapeItem).get().stack();
            PlayerSkin skin = cir.getReturnValue();
            cir.setReturnValue(new PlayerSkin(skin.texture(), skin.textureUrl(), ((CapeItem) stack.getItem()).getCapeTexture(), skin.elytraTexture(), skin.model(), skin.secure()));
        }
    }
}

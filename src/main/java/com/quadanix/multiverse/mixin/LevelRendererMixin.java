/*
 * Adds a client-side sound for one custom level event id, played after the renderer's own
 * level-event handling has run.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.sounds.MultiverseSoundEvents;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public class LevelRendererMixin {

    @Shadow @Nullable private ClientLevel level;

    @Inject(at = @At("TAIL"), method = "levelEvent", cancellable = true)
    private void addLevelEvents(int eventId, BlockPos blockPos, int j, CallbackInfo ci) {
        // Other ids are left alone. Pitch is a random float in [0, 1) times 0.1 plus 0.9, so it
        // falls between 0.9 and just under 1.0; volume is 1, and the final false plays the sound
        // with no distance delay.
        switch (eventId) {
            // pearl stabilizer use
            case 10044 -> level.playLocalSound(blockPos, MultiverseSoundEvents.PEARL_STABILIZER_USE.get(), SoundSource.BLOCKS, 1.0F, level.random.nextFloat() * 0.1F + 0.9F, false);
        }
    }
}

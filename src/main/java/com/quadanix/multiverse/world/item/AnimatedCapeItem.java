/*
 * Cape whose texture steps through numbered frames, advancing once every frameRate curio ticks and
 * wrapping to frame 0 after the last.
 */
package com.quadanix.multiverse.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class AnimatedCapeItem extends CapeItem {
    /**
     * Frame and delay live on the item, not the stack, so every worn copy shares one frame and
     * each copy's tick advances it.
     */
    public int frame = 0;
    private int frameDelay;
    private final int frameCount;
    private final int frameRate;

    public AnimatedCapeItem(int frameCount, int frameRate, Item.Properties properties) {
        super(properties);
        // Counts and rates below 1 are raised to 1, so a one-frame cape stays on frame 0.
        this.frameCount = frameCount > 0 ? frameCount : 1;
        this.frameRate = Math.max(frameRate, 1);
    }

    @Override
    public ResourceLocation getCapeTexture() {
        return new ResourceLocation(BuiltInRegistries.ITEM.getKey(this).getNamespace(), "textures/models/cape/" + BuiltInRegistries.ITEM.getKey(this).getPath() + "/" + frame + ".png");
    }

    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // With frameCount 3 and frameRate 2, ticks give frames 1, 1, 2, 2, 0, 0; frame is set to
        // -1 before the increment so it wraps to 0.
        if (this.frameDelay <= 0) {
            if (this.frame >= this.frameCount - 1) {
                this.frame = -1;
            }
            this.frame++;
            this.frameDelay = this.frameRate;
        }
        this.frameDelay--;
    }
}

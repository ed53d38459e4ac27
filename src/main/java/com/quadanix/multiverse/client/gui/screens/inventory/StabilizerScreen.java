package com.quadanix.multiverse.client.gui.screens.inventory;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.inventory.StabilizerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The pearl stabilizer's screen: the menu's slots, an arrow that fills with the run's progress,
 * and a button that starts a run.
 */
@OnlyIn(Dist.CLIENT)
public class StabilizerScreen extends AbstractContainerScreen<StabilizerMenu> {
    private static final ResourceLocation TEXTURE = IntoTheMultiverse.id("textures/gui/container/pearl_stabilizer.png");

    public StabilizerScreen(StabilizerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The menu puts the hotbar at y 148.
        this.imageHeight = 172;
    }

    /**
     * The button starts a run only when the menu allows one; a creative player's run costs no
     * copper.
     */
    @Override
    protected void init() {
        // super.init sets leftPos and topPos from imageWidth and imageHeight, and the button
        // bounds below are placed from them.
        super.init();
        this.addRenderableWidget(Button.builder(Component.translatable("container.stabilizer.stabilize"), button -> {
            // Checked on every click, so pressing while a run can't start does nothing.
            if (this.menu.canStabilize(this.minecraft.player)) {
                this.menu.stabilize(this.minecraft.player.isCreative());
            }
        }).bounds(this.leftPos + 52, this.topPos + 62, 72, 16).build());
    }

    /**
     * Draws the background, then the arrow between the pearl and the copper, as long as the
     * share of the run already done.
     */
    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
        int total = this.menu.getStabilizingTotalTime();
        // A total of 0 means there is no run; it also keeps the division below from dividing by
        // zero.
        if (total > 0) {
            // Integer width out of 20 pixels, rounded down: 30 of 60 ticks gives 30 * 20 / 60 =
            // 10.
            graphics.blit(TEXTURE, this.leftPos + 78, this.topPos + 21, 176, 0, this.menu.getStabilizingTicks() * 20 / total, 16);
        }
    }
}

// Stand-in for Minecraft's Screen: a screen holding its child elements, laid out by init and clicked through them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class Screen {
    private final List<GuiEventListener> children = new ArrayList<>();
    protected Minecraft minecraft;
    public int width;
    public int height;

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {}

    protected <T extends GuiEventListener> T addRenderableWidget(T widget) { children.add(widget); return widget; }

    public List<? extends GuiEventListener> children() { return children; }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Returns at the first child that takes the click but, unlike Minecraft, sets no focus or
        // dragging.
        for (GuiEventListener child : children) if (child.mouseClicked(mouseX, mouseY, button)) return true;
        return false;
    }
}

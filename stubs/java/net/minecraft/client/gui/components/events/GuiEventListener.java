// Stand-in for Minecraft's GuiEventListener: a screen element that takes input.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
}

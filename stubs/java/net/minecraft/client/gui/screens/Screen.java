// Stand-in for Minecraft's Screen: a screen holding its child elements.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class Screen {
    private final List<GuiEventListener> children = new ArrayList<>();
}

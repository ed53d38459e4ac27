/*
 * Exposes Screen's private children list through a Mixin accessor; the prefixed name avoids
 * clashing with other methods on Screen.
 */
package com.quadanix.multiverse.mixin;

import java.util.List;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Screen.class)
public interface ScreenAccessor {
    @Accessor(value = "children")
    List<GuiEventListener> multiverse$getChildren();
}

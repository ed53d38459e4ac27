// Stand-in for Minecraft's PackSelectionScreen: the pack list screen, here only its pack icon lookup.
package net.minecraft.client.gui.screens.packs;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.Pack;

public class PackSelectionScreen extends Screen {
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("textures/misc/unknown_pack.png");

    /**
     * Always the default icon, unlike Minecraft's.
     */
    public ResourceLocation loadPackIcon(TextureManager textureManager, Pack pack) { return DEFAULT_ICON; }
}

// Stand-in for Minecraft's client: one plain client object holding the player, level, open screen and the render parts.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    @Nullable
    private static Minecraft instance;
    @Nullable
    public LocalPlayer player;
    @Nullable
    public ClientLevel level;
    @Nullable
    public Screen screen;
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final LevelRenderer levelRenderer = new LevelRenderer();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer(itemRenderer);
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    @Nullable
    private MinecraftServer singleplayerServer;

    public static Minecraft getInstance() {
        // Creates the client on first call here, whereas Minecraft's getInstance only returns the
        // instance its constructor stored.
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public void setLevel(@Nullable ClientLevel level) {
        this.level = level;
        levelRenderer.setLevel(level);
        particleEngine.setLevel(level);
    }

    /** Shows the screen, laid out for a window of the default 854 x 480 at GUI scale 2. */
    public void setScreen(@Nullable Screen screen) {
        // Nothing happens to the old screen and null just clears it here; Minecraft's setScreen
        // calls removed on the old screen and swaps null for the title screen when no level is
        // loaded.
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    public void setSingleplayerServer(@Nullable MinecraftServer server) { this.singleplayerServer = server; }

    public boolean hasSingleplayerServer() { return singleplayerServer != null; }

    @Nullable
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    public void createRenderers() {
        entityRenderDispatcher.createRenderers(new EntityRendererProvider.Context(entityModels, itemRenderer, itemInHandRenderer, blockRenderer, null));
        blockEntityRenderDispatcher.createRenderers(new BlockEntityRendererProvider.Context(entityModels, itemRenderer));
    }

    public EntityModelSet getEntityModels() { return entityModels; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntityRenderDispatcher; }
}

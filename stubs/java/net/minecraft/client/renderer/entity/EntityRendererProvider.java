// Stand-in for Minecraft's EntityRendererProvider: builds a renderer from the shared client parts.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /**
     * Lacks the entity dispatcher and font that Minecraft's context also carries.
     */
    class Context {
        private final EntityModelSet modelSet;
        private final ItemRenderer itemRenderer;
        private final ItemInHandRenderer itemInHandRenderer;
        private final BlockRenderDispatcher blockRenderDispatcher;
        private final ResourceManager resourceManager;

        public Context(EntityModelSet modelSet, ItemRenderer itemRenderer, ItemInHandRenderer itemInHandRenderer, BlockRenderDispatcher blockRenderDispatcher, ResourceManager resourceManager) {
            this.modelSet = modelSet;
            this.itemRenderer = itemRenderer;
            this.itemInHandRenderer = itemInHandRenderer;
            this.blockRenderDispatcher = blockRenderDispatcher;
            this.resourceManager = resourceManager;
        }

        public ModelPart bakeLayer(ModelLayerLocation location) { return modelSet.bakeLayer(location); }
        public EntityModelSet getModelSet() { return modelSet; }
        public ItemRenderer getItemRenderer() { return itemRenderer; }
        public ItemInHandRenderer getItemInHandRenderer() { return itemInHandRenderer; }
        public BlockRenderDispatcher getBlockRenderDispatcher() { return blockRenderDispatcher; }
        public ResourceManager getResourceManager() { return resourceManager; }
    }
}

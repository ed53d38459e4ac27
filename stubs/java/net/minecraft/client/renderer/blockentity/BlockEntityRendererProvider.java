// Stand-in for Minecraft's BlockEntityRendererProvider: builds a block entity renderer from the shared client parts.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /**
     * Holds only models and the item renderer, whereas Minecraft's context also carries
     * dispatchers and the font.
     */
    class Context {
        private final EntityModelSet modelSet;
        private final ItemRenderer itemRenderer;

        public Context(EntityModelSet modelSet, ItemRenderer itemRenderer) {
            this.modelSet = modelSet;
            this.itemRenderer = itemRenderer;
        }

        public ModelPart bakeLayer(ModelLayerLocation location) { return modelSet.bakeLayer(location); }
        public ItemRenderer getItemRenderer() { return itemRenderer; }
    }
}

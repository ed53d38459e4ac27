package com.quadanix.multiverse.world.item;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Worn in a Curios slot, where the player renderer draws it on the player and over the
 * first-person arm (WorldHopperRenderer, PlayerRendererMixin); a hop needs it worn or carried.
 */
public class WorldHopperItem extends Item implements ICurioItem {
    /**
     * All Curios behaviour comes from the interface defaults. The class adds nothing to Item.
     */
    public WorldHopperItem(Properties properties) {
        super(properties);
    }
}

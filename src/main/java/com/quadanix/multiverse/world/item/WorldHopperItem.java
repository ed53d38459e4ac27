package com.quadanix.multiverse.world.item;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Worn in a Curios slot; hopping between worlds checks for it there (see HopWorldsMessage).
 */
public class WorldHopperItem extends Item implements ICurioItem {
    public WorldHopperItem(Properties properties) {
        super(properties);
    }
}

package com.quadanix.multiverse.world.item;

import net.minecraft.world.item.BowItem;

/**
 * A bow made with the plating upgrade; it handles like a bow, with its own durability.
 */
public class PlatedBowItem extends BowItem {
    /**
     * Behaves as BowItem in full. Durability comes only from the passed properties.
     */
    public PlatedBowItem(Properties properties) {
        super(properties);
    }
}

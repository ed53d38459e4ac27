package com.quadanix.multiverse.world.item;

import net.minecraft.world.item.CrossbowItem;

/**
 * A crossbow made with the plating upgrade; it handles like a crossbow, with its own durability.
 */
public class PlatedCrossbowItem extends CrossbowItem {
    /**
     * Behaves as CrossbowItem in full. Durability comes only from the passed properties.
     */
    public PlatedCrossbowItem(Properties properties) {
        super(properties);
    }
}

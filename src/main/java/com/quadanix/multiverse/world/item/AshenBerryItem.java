package com.quadanix.multiverse.world.item;

import net.minecraft.world.item.Item;

/**
 * The ashen tree's berry, eaten like an apple (its food comes with the properties).
 */
public class AshenBerryItem extends Item {
    /**
     * Adds nothing to Item; its food comes from the properties given here.
     */
    public AshenBerryItem(Properties properties) {
        super(properties);
    }
}

package com.quadanix.multiverse.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * A cape worn in a Curios slot. The cape shown on the wearer is read from getCapeTexture.
 */
public class CapeItem extends Item implements ICurioItem {
    public CapeItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * The texture sits under the item's own id, e.g. multiverse:textures/models/cape/gilded_cape.png.
     */
    public ResourceLocation getCapeTexture() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return new ResourceLocation(id.getNamespace(), "textures/models/cape/" + id.getPath() + ".png");
    }
}

/*
 * Horse armor that keeps the texture path its parent builds but looks it up in the namespace of
 * its own ResourceLocation instead of the default one.
 */
package com.quadanix.multiverse.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;

public class CustomHorseArmorItem extends HorseArmorItem {
    private final ResourceLocation name;

    public CustomHorseArmorItem(int pProtection, String name, Item.Properties pProperties) {
        // A string with no namespace part parses to the minecraft namespace.
        this(pProtection, new ResourceLocation(name), pProperties);
    }

    public CustomHorseArmorItem(int pProtection, ResourceLocation name, Item.Properties pProperties) {
        // The parent receives only the path; the full location is kept so getTexture can restore
        // the namespace.
        super(pProtection, name.getPath(), pProperties);
        this.name = name;
    }

    @Override
    public ResourceLocation getTexture() {
        ResourceLocation base = super.getTexture();
        // With the name "example:copper", the path built from "copper" is placed under namespace
        // "example".
        return new ResourceLocation(this.name.getNamespace(), base.getPath());
    }
}

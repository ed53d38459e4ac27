// Stand-in for Minecraft's HorseArmorItem: the texture path built from its name.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class HorseArmorItem extends Item {
    private final String texture;

    /**
     * Protection is dropped here, unlike Minecraft.
     */
    public HorseArmorItem(int protection, String identifier, Properties properties) { super(properties); texture = "textures/entity/horse/armor/horse_armor_" + identifier + ".png"; }

    public ResourceLocation getTexture() { return new ResourceLocation(texture); }
}

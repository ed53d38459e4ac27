/*
 * The constructor precomputes one texture per wood type for either the plain or the chest variant.
 * getModelWithLocation pairs that texture with the model the vanilla renderer picks, so only the
 * texture changes.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.vehicle.MVBoat;
import com.mojang.datafixers.util.Pair;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws the mod's boats or chest boats on vanilla's boat model with their own wood type's texture,
 * textures/entity/boat/TYPE.png or textures/entity/chest_boat/TYPE.png.
 */
@OnlyIn(Dist.CLIENT)
public class MVBoatRenderer extends BoatRenderer {
    /**
     * Filled for every type in the constructor, so each lookup at draw time is a plain map read.
     */
    private final Map<MVBoat.Type, ResourceLocation> textures = new EnumMap<>(MVBoat.Type.class);

    public MVBoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) {
        super(context, chestBoat);
        for (MVBoat.Type type : MVBoat.Type.values()) {
            // Mod-namespaced path: textures/entity/chest_boat/<name>.png when chestBoat is true,
            // otherwise textures/entity/boat/<name>.png.
            this.textures.put(type, IntoTheMultiverse.id("textures/entity/" + (chestBoat ? "chest_boat" : "boat") + "/" + type.getName() + ".png"));
        }
    }

    @Override
    public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
        // The cast means this renderer must only be registered for MVBoat entities; any other boat
        // throws ClassCastException here.
        return Pair.of(this.textures.get(((MVBoat) boat).getMVType()), super.getModelWithLocation(boat).getSecond());
    }
}

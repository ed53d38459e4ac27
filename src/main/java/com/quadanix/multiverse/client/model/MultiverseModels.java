/*
 * Collects the mod's entity and block-entity model layers while the class initializes, then hands
 * them to NeoForge when layer definitions are registered. Each public constant comes from
 * register, which builds a location and records its mesh supplier in LAYERS; registerLayers later
 * copies every recorded pair into the event. The constants are static initializers, so all of them
 * have run before registerLayers can execute, and the event sees the full set. Most meshes come
 * from the mod's own model classes; a few reuse vanilla meshes and one comes from a block-entity
 * renderer.
 */
package com.quadanix.multiverse.client.model;

import com.quadanix.multiverse.client.model.entity.AssacuLogLurkerModel;
import com.quadanix.multiverse.client.model.entity.BeaverModel;
import com.quadanix.multiverse.client.model.entity.BlurgModel;
import com.quadanix.multiverse.client.model.entity.CalciteGolemModel;
import com.quadanix.multiverse.client.model.entity.ClayMonstrosityModel;
import com.quadanix.multiverse.client.model.entity.CluckshroomModel;
import com.quadanix.multiverse.client.model.entity.CobblestoneGolemModel;
import com.quadanix.multiverse.client.model.entity.CrispbeeModel;
import com.quadanix.multiverse.client.model.entity.GlareModel;
import com.quadanix.multiverse.client.model.entity.HedgehogModel;
import com.quadanix.multiverse.client.model.entity.HornedSheepModel;
import com.quadanix.multiverse.client.model.entity.LogLurkerModel;
import com.quadanix.multiverse.client.model.entity.MudGolemModel;
import com.quadanix.multiverse.client.model.entity.PlankGolemModel;
import com.quadanix.multiverse.client.model.entity.PrismarineGolemModel;
import com.quadanix.multiverse.client.model.entity.PyrosaurModel;
import com.quadanix.multiverse.client.model.entity.RascalModel;
import com.quadanix.multiverse.client.model.entity.ReapingDragonModel;
import com.quadanix.multiverse.client.model.entity.RegalTigerModel;
import com.quadanix.multiverse.client.model.entity.SalamandraModel;
import com.quadanix.multiverse.client.model.entity.ShroomerGuardModel;
import com.quadanix.multiverse.client.model.entity.ShroomerModel;
import com.quadanix.multiverse.client.renderer.blockentity.ForgottenIdolRenderer;
import com.quadanix.multiverse.common.IntoTheMultiverse;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.CowModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.LavaSlimeModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * The mod's model layers. Each location is registered with the mesh its model builds, so renderers
 * can bake it from the model set.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
@OnlyIn(Dist.CLIENT)
public class MultiverseModels {
    /**
     * Must stay declared above the constants, because static fields initialize top to bottom and a
     * register call made before this map exists would find it null. The linked map keeps the pairs
     * in declaration order. Suppliers are stored, not called, so no mesh is built here.
     */
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();

    public static final ModelLayerLocation ASSACU_LOG_LURKER = register("assacu_log_lurker", AssacuLogLurkerModel::createBodyLayer);
    public static final ModelLayerLocation BEAVER = register("beaver", BeaverModel::createBodyLayer);
    public static final ModelLayerLocation BLURG = register("blurg", BlurgModel::createBodyLayer);
    public static final ModelLayerLocation CALCITE_GOLEM = register("calcite_golem", CalciteGolemModel::createBodyLayer);
    public static final ModelLayerLocation CLAY_MONSTROSITY = register("clay_monstrosity", ClayMonstrosityModel::createBodyLayer);
    public static final ModelLayerLocation CLUCKSHROOM = register("cluckshroom", CluckshroomModel::createBodyLayer);
    public static final ModelLayerLocation COBBLESTONE_GOLEM = register("cobblestone_golem", CobblestoneGolemModel::createBodyLayer);
    /**
     * Reuses the vanilla LavaSlimeModel mesh; only the layer location belongs to the mod.
     */
    public static final ModelLayerLocation COMBUSTION_CUBE = register("combustion_cube", LavaSlimeModel::createBodyLayer);
    public static final ModelLayerLocation CRISPBEE = register("crispbee", CrispbeeModel::createBodyLayer);
    /**
     * A block-entity renderer, not an entity model, supplies this mesh, yet it goes through the
     * same registration as the entity layers.
     */
    public static final ModelLayerLocation FORGOTTEN_IDOL_ARMS = register("forgotten_idol_arms", ForgottenIdolRenderer::createBodyLayer);
    public static final ModelLayerLocation GLARE = register("glare", GlareModel::createBodyLayer);
    public static final ModelLayerLocation HEDGEHOG = register("hedgehog", HedgehogModel::createBodyLayer);
    /**
     * Horned sheep get two separate locations, one for the body mesh and one for the fur mesh, so
     * each can be baked on its own.
     */
    public static final ModelLayerLocation HORNED_SHEEP = register("horned_sheep", HornedSheepModel::createBodyLayer);
    public static final ModelLayerLocation HORNED_SHEEP_FUR = register("horned_sheep_fur", HornedSheepModel::createFurLayer);
    public static final ModelLayerLocation LOG_LURKER = register("log_lurker", LogLurkerModel::createBodyLayer);
    /**
     * Reuses the vanilla CowModel mesh under the mod's own location.
     */
    public static final ModelLayerLocation MOOBLOOM = register("moobloom", CowModel::createBodyLayer);
    public static final ModelLayerLocation MUD_GOLEM = register("mud_golem", MudGolemModel::createBodyLayer);
    public static final ModelLayerLocation PLANK_GOLEM = register("plank_golem", PlankGolemModel::createBodyLayer);
    public static final ModelLayerLocation PRISMARINE_GOLEM = register("prismarine_golem", PrismarineGolemModel::createBodyLayer);
    public static final ModelLayerLocation PYROSAUR = register("pyrosaur", PyrosaurModel::createBodyLayer);
    public static final ModelLayerLocation RASCAL = register("rascal", RascalModel::createBodyLayer);
    public static final ModelLayerLocation REAPING_DRAGON = register("reaping_dragon", ReapingDragonModel::createBodyLayer);
    public static final ModelLayerLocation REGAL_TIGER = register("regal_tiger", RegalTigerModel::createBodyLayer);
    public static final ModelLayerLocation SALAMANDRA = register("salamandra", SalamandraModel::createBodyLayer);
    public static final ModelLayerLocation SHROOMER = register("shroomer", ShroomerModel::createBodyLayer);
    public static final ModelLayerLocation SHROOMER_GUARD = register("shroomer_guard", ShroomerGuardModel::createBodyLayer);
    /**
     * Builds a humanoid mesh inline with the same arguments and 64 by 64 texture size that
     * BlurgModel.createBodyLayer uses, with no model class of its own.
     */
    public static final ModelLayerLocation SOUL_SEEKER = register("soul_seeker", () -> LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64));

    /**
     * Every location gets the layer name "main" and uses the given name as its path under the
     * mod's id, so "beaver" yields a location for IntoTheMultiverse.id("beaver") with layer
     * "main". The supplier is only stored; callers keep the returned location to look the baked
     * layer up later.
     */
    private static ModelLayerLocation register(String name, Supplier<LayerDefinition> definition) {
        ModelLayerLocation location = new ModelLayerLocation(IntoTheMultiverse.id(name), "main");
        LAYERS.put(location, definition);
        return location;
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Passes each stored location and its supplier to the event in insertion order; the class
        // annotation subscribes this method on the client mod bus only.
        LAYERS.forEach(event::registerLayerDefinition);
    }
}

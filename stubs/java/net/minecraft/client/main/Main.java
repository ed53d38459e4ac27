// Stand-in for the game client's start: loads the mods as the server start does, then fires the client events and builds the renderers.
package net.minecraft.client.main;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.BuiltInPackSource;
import net.minecraft.server.packs.repository.PackRepository;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.event.AddPackFindersEvent;

public class Main {
    public static void main(String[] args) {
        // The first argument is the game folder, else run, and the client only prints; Minecraft's
        // Main parses named options such as --gameDir and runs the game loop.
        Minecraft minecraft = start(Path.of(args.length > 0 ? args[0] : "run"));
        System.out.println("Client started: " + minecraft.getEntityRenderDispatcher() + ", resource packs " + resourcePacks.getAvailableIds());
    }

    public static PackRepository resourcePacks;

    /** Fires layer definitions, renderers, particle providers, client setup and the client resource packs (beside the built-in client pack source), then loads the particle definitions and builds the renderers. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Minecraft start(Path gameDir) {
        net.minecraft.server.Main.loadMods(gameDir, Dist.CLIENT);
        IEventBus bus = net.minecraft.server.Main.modBus;
        Minecraft minecraft = Minecraft.getInstance();
        bus.post(new EntityRenderersEvent.RegisterLayerDefinitions()).getLayers().forEach((location, layer) -> minecraft.getEntityModels().register(location, layer.get()));
        EntityRenderersEvent.RegisterRenderers renderers = bus.post(new EntityRenderersEvent.RegisterRenderers());
        renderers.getEntityRenderers().forEach((type, provider) -> EntityRenderers.register((net.minecraft.world.entity.EntityType) type, provider));
        renderers.getBlockEntityRenderers().forEach((type, provider) -> BlockEntityRenderers.register((net.minecraft.world.level.block.entity.BlockEntityType) type, provider));
        bus.post(new RegisterParticleProvidersEvent()).getSpriteSets().forEach((type, registration) -> minecraft.particleEngine.register((net.minecraft.core.particles.ParticleType) type, registration));
        bus.post(new FMLClientSetupEvent());
        resourcePacks = new PackRepository(new BuiltInPackSource(PackType.CLIENT_RESOURCES));
        bus.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES, resourcePacks::addPackFinder));
        resourcePacks.reload();
        minecraft.particleEngine.reload();
        minecraft.createRenderers();
        return minecraft;
    }
}

/*
 * Registers each play payload of the mod when NeoForge fires its payload registration event on the
 * mod bus, pairing each channel id with a decoding constructor and a handler.
 */
package com.quadanix.multiverse.network;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.component.ForgottenIdolComponent;
import com.quadanix.multiverse.world.entity.component.UnlockedDimensionsComponent;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlerEvent;
import net.neoforged.neoforge.network.registration.IPayloadRegistrar;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MultiverseNetworking {
    /**
     * Channel ids are built by IntoTheMultiverse.id; each payload's id() returns one of these, and
     * it must match the id registered for it below.
     */
    public static final ResourceLocation HOP_WORLDS_CHANNEL = IntoTheMultiverse.id("hop_worlds");
    public static final ResourceLocation FAIL_WORLD_HOP_CHANNEL = IntoTheMultiverse.id("fail_world_hop");
    public static final ResourceLocation STABILIZE_PEARL_CHANNEL = IntoTheMultiverse.id("stabilize_pearl");
    @SubscribeEvent
    public static void register(RegisterPayloadHandlerEvent event) {
        // All payloads share the multiverse registrar and this version string, which NeoForge
        // compares between client and server when they connect.
        final IPayloadRegistrar registrar = event.registrar("multiverse").versioned("0.2.0-snapshot.4");
        registrar.play(HOP_WORLDS_CHANNEL, HopWorldsMessage::new, HopWorldsMessage.handle());
        registrar.play(FAIL_WORLD_HOP_CHANNEL, FailWorldHopMessage::new, FailWorldHopMessage.handle());
        registrar.play(STABILIZE_PEARL_CHANNEL, StabilizePearlMessage::new, StabilizePearlMessage.handle());
        // The sync messages expose handle as a static method that takes the message and context
        // directly, so it is wrapped in a lambda, unlike the handler factories above.
        registrar.play(UnlockedDimensionsComponent.UnlockedDimensionsSyncMessage.ID, UnlockedDimensionsComponent.UnlockedDimensionsSyncMessage::new, (message, context) -> UnlockedDimensionsComponent.UnlockedDimensionsSyncMessage.handle(message, context));
        registrar.play(ForgottenIdolComponent.ForgottenIdolSyncMessage.ID, ForgottenIdolComponent.ForgottenIdolSyncMessage::new, (message, context) -> ForgottenIdolComponent.ForgottenIdolSyncMessage.handle(message, context));
    }
    
}

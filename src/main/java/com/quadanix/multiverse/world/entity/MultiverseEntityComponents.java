/*
 * Declares two player attachment types on a deferred register, and they exist only after register
 * is called with the mod event bus. Each holder builds its type lazily. Each new attachment starts
 * from its component's no-argument constructor.
 */
package com.quadanix.multiverse.world.entity;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.component.ForgottenIdolComponent;
import com.quadanix.multiverse.world.entity.component.UnlockedDimensionsComponent;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Data attached to players. Both types are serializable, so they are saved with the player and
 * survive a restart.
 */
public class MultiverseEntityComponents {
    /**
     * The holders below resolve only after this register has been attached to the bus and the
     * registry event has fired; calling get earlier fails.
     */
    public static final DeferredRegister<AttachmentType<?>> REGISTER = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, IntoTheMultiverse.MOD_ID);

    /**
     * ForgottenIdolComponent::new supplies the default value whenever a player reads the
     * attachment before one is set.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<ForgottenIdolComponent>> FORGOTTEN_IDOL = REGISTER.register("forgotten_idol", () -> AttachmentType.serializable(ForgottenIdolComponent::new).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<UnlockedDimensionsComponent>> UNLOCKED_DIMENSIONS = REGISTER.register("unlocked_dimensions", () -> AttachmentType.serializable(UnlockedDimensionsComponent::new).build());

    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }
}

/*
 * Adds an extra client resource pack, read from the folder at
 * IntoTheMultiverseClient.packLocation, to the packs that BuiltInPackSource lists. The injection
 * runs when listBundledPacks returns, checks that this source serves client resources and that the
 * folder has a pack.mcmeta, then wraps the folder in a PathPackResources and passes a Pack built
 * from it to the same consumer that received the bundled packs.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.client.IntoTheMultiverseClient;

import java.io.File;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.BuiltInPackSource;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BuiltInPackSource.class)
public class ClientPackSourceMixin {
    /**
     * Shadows the target's pack type so the injection can tell client-resource sources from
     * data-pack sources.
     */
    @Final
    @Shadow
    private PackType packType;

    @Inject(at = @At("RETURN"), method = "listBundledPacks")
    private void loadMultiversePacks(Consumer<Pack> consumer, CallbackInfo ci) {
        // Data-pack sources skip this, since these resources are client assets.
        if (this.packType == PackType.CLIENT_RESOURCES) {
            // The folder counts as a pack only when a pack.mcmeta sits directly inside it.
            File devFile = new File(IntoTheMultiverseClient.packLocation.toFile(), File.separator + "pack.mcmeta");
            if (devFile.exists()) {
                final PathPackResources multiverseResources = new PathPackResources("Multiverse Resources", IntoTheMultiverseClient.packLocation, true);

                // The pack is required, placed at the top and marked built-in; its id and display
                // name are both "Multiverse Resources".
                Pack profile = Pack.readMetaAndCreate(
                        "Multiverse Resources",
                        Component.literal("Multiverse Resources"),
                        true,
                        new Pack.ResourcesSupplier() {
                            // Both open methods return the one PathPackResources made for this
                            // listing, whatever id is passed.
                            @Override
                            public PackResources openPrimary(String id) {
                                return multiverseResources;
                            }

                            @Override
                            public PackResources openFull(String id, Pack.Info info) {
                                return multiverseResources;
                            }
                        },
                        PackType.CLIENT_RESOURCES,
                        Pack.Position.TOP, PackSource.BUILT_IN);
                consumer.accept(profile);
            }
        }
    }
}

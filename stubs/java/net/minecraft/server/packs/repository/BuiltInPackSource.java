// Stand-in for Minecraft's BuiltInPackSource: the packs built into the game (none here; mixins add to it).
package net.minecraft.server.packs.repository;

import net.minecraft.server.packs.PackType;

import java.util.function.Consumer;

public class BuiltInPackSource implements RepositorySource {
    private final PackType packType;

    public BuiltInPackSource(PackType packType) { this.packType = packType; }

    @Override public void loadPacks(Consumer<Pack> consumer) { listBundledPacks(consumer); }

    private void listBundledPacks(Consumer<Pack> consumer) {}
}

// Stand-in for Minecraft's GameEventTagsProvider: game event tags filled with game events.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public abstract class GameEventTagsProvider extends IntrinsicHolderTagsProvider<GameEvent> {
    public GameEventTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, Registries.GAME_EVENT, lookupProvider, event -> BuiltInRegistries.GAME_EVENT.getResourceKey(event).orElseThrow(), modId, existingFileHelper);
    }
}

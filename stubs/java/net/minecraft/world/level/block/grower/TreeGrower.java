// Stand-in for Minecraft's TreeGrower: the configured features a sapling grows into; growing places the tree feature where the sapling stood.
package net.minecraft.world.level.block.grower;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TreeGrower {
    private final String name;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;

    public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
        // megaTree and flowers are dropped: Minecraft also tries the mega tree on a 2x2 of
        // saplings and the flowers variant near flowers, while this stub grows only tree.
        this.name = name; this.tree = tree;
    }
    public String name() { return name; }
    public Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree() { return tree; }
    public boolean growTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        Optional<Holder.Reference<ConfiguredFeature<?, ?>>> feature = tree.flatMap(key -> level.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE).getHolder(key));
        if (feature.isEmpty()) return false;
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 4);
        if (feature.get().value().place(level, level.getChunkSource().getGenerator(), random, pos)) return true;
        level.setBlock(pos, state, 4);
        return false;
    }
}

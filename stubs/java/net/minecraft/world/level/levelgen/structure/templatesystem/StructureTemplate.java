// Stand-in for Minecraft's StructureTemplate: a saved box of block states, placed rotated into a level.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class StructureTemplate {
    private final List<StructureBlockInfo> blocks = new ArrayList<>();
    private Vec3i size = Vec3i.ZERO;

    public Vec3i getSize() { return size; }
    public static BlockPos calculateRelativePosition(StructurePlaceSettings settings, BlockPos pos) { return transform(pos, settings.getRotation(), settings.getRotationPivot()); }
    /**
     * Only rotation is applied; Minecraft's transform also takes a Mirror and mirrors before
     * rotating.
     */
    public static BlockPos transform(BlockPos pos, net.minecraft.world.level.block.Rotation rotation, BlockPos pivot) {
        int x = pos.getX(), z = pos.getZ(), px = pivot.getX(), pz = pivot.getZ();
        return switch (rotation) {
            case CLOCKWISE_90 -> new BlockPos(px + pz - z, pos.getY(), pz - px + x);
            case COUNTERCLOCKWISE_90 -> new BlockPos(px - pz + z, pos.getY(), px + pz - x);
            case CLOCKWISE_180 -> new BlockPos(px + px - x, pos.getY(), pz + pz - z);
            case NONE -> pos;
        };
    }
    public List<StructureBlockInfo> filterBlocks(BlockPos pos, StructurePlaceSettings settings, Block block) {
        List<StructureBlockInfo> out = new ArrayList<>();
        for (StructureBlockInfo info : blocks) if (info.state().is(block)) out.add(new StructureBlockInfo(calculateRelativePosition(settings, info.pos()).offset(pos), info.state(), info.nbt()));
        return out;
    }
    /**
     * The pivot argument is ignored here; rotation turns about settings.getRotationPivot(), which
     * these stub settings fix at the origin.
     */
    public boolean placeInWorld(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        if (blocks.isEmpty()) return false;
        for (StructureBlockInfo info : blocks) {
            BlockPos at = calculateRelativePosition(settings, info.pos()).offset(pos);
            if (!level.setBlock(at, info.state().rotate(settings.getRotation()), flags) || info.nbt() == null) continue;
            BlockEntity be = level.getBlockEntity(at);
            if (be != null) be.load(info.nbt());
        }
        return true;
    }
    public void load(CompoundTag tag) {
        blocks.clear();
        ListTag sizeTag = tag.getList("size", 3);
        size = new Vec3i(sizeTag.getInt(0), sizeTag.getInt(1), sizeTag.getInt(2));
        // Only the single palette list is read, so a template saved under palettes finds no states
        // here; Minecraft reads both forms, and entities too.
        ListTag paletteTag = tag.getList("palette", 10);
        List<BlockState> palette = new ArrayList<>();
        for (int i = 0; i < paletteTag.size(); i++) palette.add(readState(paletteTag.getCompound(i)));
        ListTag blockList = tag.getList("blocks", 10);
        for (int i = 0; i < blockList.size(); i++) {
            CompoundTag b = blockList.getCompound(i);
            ListTag p = b.getList("pos", 3);
            blocks.add(new StructureBlockInfo(new BlockPos(p.getInt(0), p.getInt(1), p.getInt(2)), palette.get(b.getInt("state")), b.contains("nbt") ? b.getCompound("nbt") : null));
        }
    }
    private static BlockState readState(CompoundTag tag) {
        Block block = BuiltInRegistries.BLOCK.get(new ResourceLocation(tag.getString("Name")));
        BlockState state = block.defaultBlockState();
        CompoundTag props = tag.getCompound("Properties");
        for (String key : props.getAllKeys()) {
            Property<?> property = block.getStateDefinition().getProperty(key);
            if (property != null) state = withValue(state, property, props.getString(key));
        }
        return state;
    }
    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) { return property.getValue(value).map(v -> state.setValue(property, v)).orElse(state); }

    public record StructureBlockInfo(BlockPos pos, BlockState state, @Nullable CompoundTag nbt) {}
}

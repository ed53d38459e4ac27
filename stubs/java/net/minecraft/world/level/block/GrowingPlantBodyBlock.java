// Stand-in for Minecraft's GrowingPlantBodyBlock: the grown part behind the head of a growing plant.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock {
    protected GrowingPlantBodyBlock(Properties properties, Direction direction, VoxelShape shape, boolean scheduleFluidTicks) { super(properties, direction, shape, scheduleFluidTicks); }
    @Override protected abstract MapCodec<? extends GrowingPlantBodyBlock> codec();
    @Override protected Block getBodyBlock() { return this; }
}

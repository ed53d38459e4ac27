// Stand-in for Minecraft's BlockState: a block with property values; behaviour questions go to the block.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

    public Block getBlock() { return owner; }
    public Holder<Block> getBlockHolder() { return BuiltInRegistries.BLOCK.wrapAsHolder(owner); }
    public boolean is(Block block) { return owner == block; }
    public boolean is(Holder<Block> holder) { return owner == holder.value(); }
    public boolean is(TagKey<Block> tag) { return getBlockHolder().is(tag); }
    public boolean isAir() { return owner.properties().isAir; }
    public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
    public FluidState getFluidState() { return owner.getFluidState(this); }
    public boolean liquid() { return owner.properties().liquid; }
    /**
     * Minecraft works solidity out from forceSolidOn and the shape's size; this stub ignores
     * forceSolidOn and only checks the collision and liquid flags.
     */
    public boolean isSolid() { return owner.properties().hasCollision && !liquid(); }
    /**
     * Minecraft also excludes cobwebs and bamboo saplings here; this stub returns isSolid for
     * every block.
     */
    public boolean blocksMotion() { return isSolid(); }
    public boolean canBeReplaced() { return owner.properties().replaceable; }
    public boolean canBeReplaced(BlockPlaceContext context) { return owner.canBeReplaced(this, context); }
    public int getLightEmission() { return owner.properties().lightEmission.applyAsInt(this); }
    public boolean isRandomlyTicking() { return owner.isRandomlyTicking(this); }
    public boolean canOcclude() { return owner.properties().canOcclude; }
    public boolean isSolidRender(BlockGetter level, BlockPos pos) { return canOcclude() && isCollisionShapeFullBlock(level, pos); }
    public boolean isValidSpawn(BlockGetter level, BlockPos pos, net.minecraft.world.entity.EntityType<?> type) { return owner.properties().isValidSpawn.test(this, level, pos, type); }
    public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) { return owner.getShape(this, level, pos, context); }
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return getCollisionShape(level, pos, CollisionContext.empty()); }
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) { return owner.getCollisionShape(this, level, pos, context); }
    public VoxelShape getBlockSupportShape(BlockGetter level, BlockPos pos) { return owner.getBlockSupportShape(this, level, pos); }
    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) { return Block.isShapeFullBlock(getCollisionShape(level, pos)); }
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) { return Block.isFaceFull(getBlockSupportShape(level, pos), face); }
    public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(this, level, pos); }
    public BlockState updateShape(Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return owner.updateShape(this, direction, neighbour, level, pos, neighbourPos); }
    public void neighborChanged(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) { owner.neighborChanged(this, level, pos, from, fromPos, moving); }
    public void onPlace(Level level, BlockPos pos, BlockState old, boolean moving) { owner.onPlace(this, level, pos, old, moving); }
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moving) { owner.onRemove(this, level, pos, newState, moving); }
    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.tick(this, level, pos, random); }
    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { owner.randomTick(this, level, pos, random); }
    public void entityInside(Level level, BlockPos pos, Entity entity) { owner.entityInside(this, level, pos, entity); }
    public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return owner.use(this, level, hit.getBlockPos(), player, hand, hit); }
    public int getSignal(BlockGetter level, BlockPos pos, Direction direction) { return owner.getSignal(this, level, pos, direction); }
    public int getAnalogOutputSignal(Level level, BlockPos pos) { return owner.getAnalogOutputSignal(this, level, pos); }
    public BlockState rotate(Rotation rotation) { return owner.rotate(this, rotation); }
    public <T extends BlockEntity> net.minecraft.world.level.block.entity.BlockEntityTicker<T> getTicker(Level level, net.minecraft.world.level.block.entity.BlockEntityType<T> type) {
        return owner instanceof EntityBlock eb ? eb.getTicker(level, this, type) : null;
    }
}

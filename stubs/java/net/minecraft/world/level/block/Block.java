// Stand-in for Minecraft's Block: a block type with its state definition, default state and the block hooks.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_KNOWN_SHAPE = 16,
        UPDATE_SUPPRESS_DROPS = 32, UPDATE_MOVE_BY_PISTON = 64, UPDATE_ALL = 3;
    public static final int UPDATE_ALL_IMMEDIATE = 11;
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        this.stateDefinition = builder.create(BlockState::new);
        registerDefaultState(stateDefinition.any());
    }
    protected MapCodec<? extends Block> codec() { return simpleCodec(Block::new); }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { this.defaultBlockState = state; }
    public final BlockState defaultBlockState() { return defaultBlockState; }
    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
    @Nullable public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {}
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) { entity.causeFallDamage(fallDistance, 1.0F, entity.damageSources().fall()); }
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {}
    public void destroy(LevelAccessor level, BlockPos pos, BlockState state) {}
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    @Override public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
    public String getDescriptionId() { return "block." + BuiltInRegistries.BLOCK.getKey(this).toLanguageKey(); }
    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0); }
    /**
     * Counts a shape as full if any one box is exactly the unit cube, unlike Minecraft, which
     * compares the whole shape, so a cube split into two boxes is not full here.
     */
    public static boolean isShapeFullBlock(VoxelShape shape) { return !shape.isEmpty() && shape.toAabbs().stream().anyMatch(b -> b.equals(new AABB(0, 0, 0, 1, 1, 1))); }
    /**
     * Needs a single box to span the face, whereas Minecraft takes the union of the face, so two
     * half boxes that cover it give false here.
     */
    public static boolean isFaceFull(VoxelShape shape, Direction face) {
        for (AABB b : shape.toAabbs()) {
            boolean touches = switch (face) { case DOWN -> b.minY <= 0; case UP -> b.maxY >= 1; case NORTH -> b.minZ <= 0; case SOUTH -> b.maxZ >= 1; case WEST -> b.minX <= 0; case EAST -> b.maxX >= 1; };
            boolean covers = face.getAxis() == Direction.Axis.Y ? b.minX <= 0 && b.maxX >= 1 && b.minZ <= 0 && b.maxZ >= 1
                : face.getAxis() == Direction.Axis.X ? b.minY <= 0 && b.maxY >= 1 && b.minZ <= 0 && b.maxZ >= 1 : b.minX <= 0 && b.maxX >= 1 && b.minY <= 0 && b.maxY >= 1;
            if (touches && covers) return true;
        }
        return false;
    }
    public static void updateOrDestroy(BlockState oldState, BlockState newState, LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
        if (newState != oldState) {
            if (newState.isAir()) { if (!level.isClientSide()) level.destroyBlock(pos, (flags & UPDATE_SUPPRESS_DROPS) == 0, null, recursionLeft); }
            else level.setBlock(pos, newState, flags & ~UPDATE_SUPPRESS_DROPS, recursionLeft);
        }
    }
    /**
     * The blockEntity argument is ignored here; Minecraft passes it into the loot context.
     */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity) { return state.getBlock().getDrops(state, level, pos); }
    public static void dropResources(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        if (level instanceof ServerLevel server) getDrops(state, server, pos, blockEntity).forEach(s -> popResource(level, pos, s));
    }
    /**
     * Spawns at the exact block centre with no doTileDrops check, unlike Minecraft, which jitters
     * the position.
     */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (!level.isClientSide && !stack.isEmpty()) {
            ItemEntity item = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
            item.setDefaultPickUpDelay();
            level.addFreshEntity(item);
        }
    }
}

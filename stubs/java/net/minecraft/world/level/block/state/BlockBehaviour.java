// Stand-in for Minecraft's BlockBehaviour: block properties and the overridable block hooks with plain defaults.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final boolean hasCollision;

    public BlockBehaviour(Properties properties) { this.properties = properties; this.hasCollision = properties.hasCollision; }
    public Properties properties() { return properties; }
    protected static <B extends Block> RecordCodecBuilder<B, Properties> propertiesCodec() { return Properties.CODEC.fieldOf("properties").forGetter(BlockBehaviour::properties); }
    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) { return RecordCodecBuilder.mapCodec(i -> i.group(BlockBehaviour.<B>propertiesCodec()).apply(i, factory)); }

    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { tick(state, level, pos, random); }
    public boolean isRandomlyTicking(BlockState state) { return properties.isRandomlyTicking; }
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbourBlock, BlockPos neighbourPos, boolean movedByPiston) {}
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return state; }
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    public boolean canBeReplaced(BlockState state, BlockPlaceContext context) { return properties.replaceable && (context.getItemInHand().isEmpty() || !context.getItemInHand().is(((Block) this).asItem())); }
    public FluidState getFluidState(BlockState state) {
        // Minecraft's base block always returns the empty fluid and leaves waterlogging to
        // subclasses; this stub already gives a water source whenever a WATERLOGGED property is
        // true.
        return state.hasProperty(BlockStateProperties.WATERLOGGED) && state.getValue(BlockStateProperties.WATERLOGGED) ? Fluids.WATER.getSource(false) : Fluids.EMPTY.defaultFluidState();
    }
    public RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return hasCollision ? state.getShape(level, pos, context) : Shapes.empty(); }
    public VoxelShape getBlockSupportShape(BlockState state, BlockGetter level, BlockPos pos) { return getCollisionShape(state, level, pos, CollisionContext.empty()); }
    public VoxelShape getInteractionShape(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.empty(); }
    public boolean isSignalSource(BlockState state) { return false; }
    public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    public int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    public boolean hasAnalogOutputSignal(BlockState state) { return false; }
    public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) { return 0; }
    public BlockState rotate(BlockState state, Rotation rotation) { return state; }
    public MapColor defaultMapColor() { return properties.mapColor.apply(((Block) this).defaultBlockState()); }
    public SoundType getSoundType(BlockState state) { return properties.soundType; }
    public List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos) {
        // Minecraft rolls the block's loot table here; this stub skips tables and drops one item
        // of the block, or of the lootFrom block, unless that item is air.
        if (properties.noLootTable) return List.of();
        Item item = (properties.lootFrom != null ? properties.lootFrom.get() : (Block) this).asItem();
        return item == Items.AIR ? List.of() : List.of(new ItemStack(item));
    }

    public enum OffsetType { NONE, XZ, XYZ }

    @FunctionalInterface public interface StatePredicate { boolean test(BlockState state, BlockGetter level, BlockPos pos); }
    @FunctionalInterface public interface StateArgumentPredicate<A> { boolean test(BlockState state, BlockGetter level, BlockPos pos, A arg); }

    public static class Properties {
        public static final Codec<Properties> CODEC = Codec.unit(Properties::of);
        Function<BlockState, MapColor> mapColor = s -> MapColor.NONE;
        boolean hasCollision = true, isRandomlyTicking, requiresCorrectToolForDrops, canOcclude = true, isAir, ignitedByLava, liquid, forceSolidOn, replaceable, noTerrainParticles, dynamicShape;
        SoundType soundType = SoundType.STONE;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float explosionResistance, destroyTime, friction = 0.6F, speedFactor = 1.0F, jumpFactor = 1.0F;
        boolean noLootTable;
        Supplier<? extends Block> lootFrom;
        PushReaction pushReaction = PushReaction.NORMAL;
        NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        OffsetType offsetType = OffsetType.NONE;
        StatePredicate isRedstoneConductor = (s, l, p) -> s.isCollisionShapeFullBlock(l, p);
        StatePredicate isSuffocating = (s, l, p) -> s.blocksMotion() && s.isCollisionShapeFullBlock(l, p);
        StatePredicate isViewBlocking = (s, l, p) -> s.blocksMotion() && s.isCollisionShapeFullBlock(l, p);
        StatePredicate hasPostProcess = (s, l, p) -> false;
        /**
         * Minecraft's default also requires a light emission below 14; this stub only checks that
         * the top face is sturdy.
         */
        StateArgumentPredicate<EntityType<?>> isValidSpawn = (s, l, p, t) -> s.isFaceSturdy(l, p, Direction.UP);

        private Properties() {}
        public static Properties of() { return new Properties(); }
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties c = ofLegacyCopy(block), o = block.properties;
            c.instrument = o.instrument; c.isRedstoneConductor = o.isRedstoneConductor; c.isSuffocating = o.isSuffocating; c.isViewBlocking = o.isViewBlocking;
            c.hasPostProcess = o.hasPostProcess; c.isValidSpawn = o.isValidSpawn; c.offsetType = o.offsetType; c.pushReaction = o.pushReaction; c.replaceable = o.replaceable;
            c.forceSolidOn = o.forceSolidOn; c.noTerrainParticles = o.noTerrainParticles; c.ignitedByLava = o.ignitedByLava; c.liquid = o.liquid;
            return c;
        }
        public static Properties ofLegacyCopy(BlockBehaviour block) {
            Properties c = new Properties(), o = block.properties;
            c.mapColor = o.mapColor; c.hasCollision = o.hasCollision; c.isRandomlyTicking = o.isRandomlyTicking; c.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
            c.canOcclude = o.canOcclude; c.isAir = o.isAir; c.soundType = o.soundType; c.lightEmission = o.lightEmission; c.explosionResistance = o.explosionResistance;
            c.destroyTime = o.destroyTime; c.friction = o.friction; c.speedFactor = o.speedFactor; c.jumpFactor = o.jumpFactor; c.dynamicShape = o.dynamicShape;
            return c;
        }
        public Properties mapColor(MapColor color) { mapColor = s -> color; return this; }
        public Properties mapColor(Function<BlockState, MapColor> f) { mapColor = f; return this; }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties speedFactor(float f) { speedFactor = f; return this; }
        public Properties jumpFactor(float f) { jumpFactor = f; return this; }
        public Properties sound(SoundType s) { soundType = s; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> f) { lightEmission = f; return this; }
        public Properties strength(float destroy, float resist) { destroyTime = destroy; explosionResistance = Math.max(0, resist); return this; }
        public Properties strength(float f) { return strength(f, f); }
        public Properties instabreak() { return strength(0.0F); }
        public Properties destroyTime(float f) { destroyTime = f; return this; }
        public Properties randomTicks() { isRandomlyTicking = true; return this; }
        public Properties noLootTable() { noLootTable = true; return this; }
        public Properties lootFrom(Supplier<? extends Block> block) { lootFrom = block; return this; }
        public Properties ignitedByLava() { ignitedByLava = true; return this; }
        public Properties liquid() { liquid = true; return this; }
        public Properties forceSolidOn() { forceSolidOn = true; return this; }
        public Properties pushReaction(PushReaction r) { pushReaction = r; return this; }
        public Properties air() { isAir = true; return this; }
        public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> p) { isValidSpawn = p; return this; }
        public Properties isSuffocating(StatePredicate p) { isSuffocating = p; return this; }
        public Properties isViewBlocking(StatePredicate p) { isViewBlocking = p; return this; }
        public Properties hasPostProcess(StatePredicate p) { hasPostProcess = p; return this; }
        public Properties requiresCorrectToolForDrops() { requiresCorrectToolForDrops = true; return this; }
        public Properties offsetType(OffsetType t) { offsetType = t; return this; }
        public Properties noTerrainParticles() { noTerrainParticles = true; return this; }
        public Properties instrument(NoteBlockInstrument i) { instrument = i; return this; }
        public Properties replaceable() { replaceable = true; return this; }
    }
}

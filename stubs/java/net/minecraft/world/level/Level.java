// Stand-in for Minecraft's Level: block states and block entities in maps by position, a list of entities, scheduled ticks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public abstract class Level implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_end"));
    public final RandomSource random = RandomSource.create();
    public final boolean isClientSide;
    protected final WritableLevelData levelData;
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final Holder<DimensionType> dimensionTypeRegistration;
    private final DamageSources damageSources;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final PriorityQueue<ScheduledTick> scheduledTicks = new PriorityQueue<>();
    private long tickOrder;
    protected Holder<Biome> biome;

    protected Level(WritableLevelData levelData, ResourceKey<Level> dimension, RegistryAccess registryAccess, Holder<DimensionType> dimensionType,
                    Supplier<ProfilerFiller> profiler, boolean isClientSide, boolean isDebug, long seed, int maxChainedNeighborUpdates) {
        this.levelData = levelData;
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.dimensionTypeRegistration = dimensionType;
        this.isClientSide = isClientSide;
        this.damageSources = new DamageSources(registryAccess);
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public Holder<DimensionType> dimensionTypeRegistration() { return dimensionTypeRegistration; }
    @Override public DimensionType dimensionType() { return dimensionTypeRegistration.value(); }
    @Override public RegistryAccess registryAccess() { return registryAccess; }
    @Override public boolean isClientSide() { return isClientSide; }
    @Override public RandomSource getRandom() { return random; }
    /**
     * Fixed at 63 here; a Minecraft server level takes the sea level from its chunk generator.
     */
    @Override public int getSeaLevel() { return 63; }
    @Override public int getMinBuildHeight() { return dimensionType().minY(); }
    @Override public int getMaxBuildHeight() { return dimensionType().minY() + dimensionType().height(); }
    /**
     * Always the default flags here, not the flags the world was created with.
     */
    @Override public FeatureFlagSet enabledFeatures() { return FeatureFlags.DEFAULT_FLAGS; }
    /**
     * Returns one biome for every position, unlike Minecraft, which looks the biome up at the
     * position.
     */
    @Override public Holder<Biome> getBiome(BlockPos pos) { return biome; }
    @Override @Nullable public MinecraftServer getServer() { return null; }
    public DamageSources damageSources() { return damageSources; }
    public GameRules getGameRules() { return levelData.getGameRules(); }
    @Override public Difficulty getDifficulty() { return levelData.getDifficulty(); }
    /**
     * Inhabited time and moon brightness are fixed at zero here; Minecraft reads them from the
     * chunk and the moon phase.
     */
    @Override public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(getDifficulty(), getDayTime(), 0L, 0.0F); }
    @Override public long getGameTime() { return levelData.getGameTime(); }
    public long getDayTime() { return levelData.getDayTime(); }
    /**
     * Day is the first half of each 24000-tick cycle here, e.g. daytime 30000 gives 6000, so day;
     * Minecraft instead reads the sky darkness, which rain and thunder also raise.
     */
    public boolean isDay() { return !dimensionType().hasFixedTime() && getDayTime() % 24000L < 12000L; }
    public boolean isNight() { return !dimensionType().hasFixedTime() && !isDay(); }
    public boolean isRaining() { return levelData.isRaining(); }
    /**
     * Minecraft also checks the heightmap and that the biome has rain rather than snow; this stub
     * checks only rain and open sky.
     */
    public boolean isRainingAt(BlockPos pos) { return isRaining() && canSeeSky(pos); }
    public boolean isInWorldBounds(BlockPos pos) { return !isOutsideBuildHeight(pos) && Math.abs(pos.getX()) < 30000000 && Math.abs(pos.getZ()) < 30000000; }
    public boolean canSeeSky(BlockPos pos) {
        for (int y = pos.getY() + 1; y < getMaxBuildHeight(); y++) if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) return false;
        return true;
    }
    /**
     * There is no light spreading here: block light is just the emission of the block at that
     * position, and sky light is 15 or 0, where Minecraft reads both from its light engine.
     */
    @Override public int getBrightness(LightLayer layer, BlockPos pos) { return layer == LightLayer.BLOCK ? getBlockState(pos).getLightEmission() : dimensionType().hasSkyLight() && canSeeSky(pos) ? 15 : 0; }
    public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) if (type.isOpaque().test(getBlockState(new BlockPos(x, y, z)))) return y + 1;
        return getMinBuildHeight();
    }

    @Override public BlockState getBlockState(BlockPos pos) { BlockState s = blocks.get(pos); return s != null ? s : Blocks.AIR.defaultBlockState(); }
    @Override public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        boolean moving = (flags & Block.UPDATE_MOVE_BY_PISTON) != 0;
        if (!isClientSide) old.onRemove(this, pos, state, moving);
        else if (!old.is(state.getBlock()) && old.hasBlockEntity()) removeBlockEntity(pos);
        if (getBlockState(pos) != state) return false;
        if (state.getBlock() instanceof EntityBlock eb) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null || be.isRemoved()) { be = eb.newBlockEntity(pos, state); if (be != null) setBlockEntity(be); }
            else be.setBlockState(state);
        }
        if (!isClientSide) state.onPlace(this, pos, old, moving);
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) updateNeighborsAt(pos, old.getBlock());
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
            int shapeFlags = flags & ~(Block.UPDATE_NEIGHBORS | Block.UPDATE_SUPPRESS_DROPS);
            for (Direction d : Direction.values()) {
                BlockPos np = pos.relative(d);
                BlockState ns = getBlockState(np);
                Block.updateOrDestroy(ns, ns.updateShape(d.getOpposite(), state, this, np, pos), this, np, shapeFlags, recursionLeft - 1);
            }
        }
        return true;
    }
    @Override public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL | (isMoving ? Block.UPDATE_MOVE_BY_PISTON : 0)); }
    @Override
    public boolean destroyBlock(BlockPos pos, boolean drop, @Nullable Entity breaker, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (drop) Block.dropResources(state, this, pos, getBlockEntity(pos));
        boolean done = setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL, recursionLeft);
        if (done) gameEvent(GameEvent.BLOCK_DESTROY, pos, GameEvent.Context.of(breaker, state));
        return done;
    }
    public void updateNeighborsAt(BlockPos pos, Block from) { for (Direction d : Direction.values()) neighborChanged(pos.relative(d), from, pos); }
    public void neighborChanged(BlockPos pos, Block from, BlockPos fromPos) { if (!isClientSide) getBlockState(pos).neighborChanged(this, pos, from, fromPos, false); }
    public void updateNeighbourForOutputSignal(BlockPos pos, Block from) { for (Direction d : Direction.Plane.HORIZONTAL) neighborChanged(pos.relative(d), from, pos); }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void addDestroyBlockEffect(BlockPos pos, BlockState state) {}
    public boolean hasNeighborSignal(BlockPos pos) { for (Direction d : Direction.values()) if (getSignal(pos.relative(d), d) > 0) return true; return false; }
    public int getSignal(BlockPos pos, Direction direction) { return getBlockState(pos).getSignal(this, pos, direction); }
    /**
     * Samples the ray at about eight points per block instead of Minecraft's exact block-by-block
     * traversal, so shapes thinner than that can be passed over; it also always tests the outline
     * shape and ignores context.block().
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo();
        int steps = (int) Math.ceil(from.distanceTo(to) * 8) + 1;
        for (int i = 0; i <= steps; i++) {
            Vec3 at = from.lerp(to, (double) i / steps);
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            BlockState state = getBlockState(pos);
            boolean fluidHit = context.fluid() == ClipContext.Fluid.ANY && !state.getFluidState().isEmpty() || context.fluid() == ClipContext.Fluid.SOURCE_ONLY && state.getFluidState().isSource();
            boolean blockHit = state.getShape(this, pos, CollisionContext.empty()).toAabbs().stream().anyMatch(b -> b.move(pos).contains(at));
            if (blockHit || fluidHit) return new BlockHitResult(blockHit ? state.getShape(this, pos, CollisionContext.empty()).toAabbs().stream().map(b -> b.move(pos)).filter(b -> b.contains(at)).findFirst().flatMap(b -> b.clip(from, to)).orElse(at) : at, Direction.getNearest(from.x - to.x, from.y - to.y, from.z - to.z), pos, false);
        }
        return BlockHitResult.miss(to, Direction.getNearest(to.x - from.x, to.y - from.y, to.z - from.z), BlockPos.containing(to.x, to.y, to.z));
    }
    public boolean noCollision(AABB box) {
        for (int x = Mth.floor(box.minX); x < Mth.ceil(box.maxX); x++) for (int y = Mth.floor(box.minY); y < Mth.ceil(box.maxY); y++) for (int z = Mth.floor(box.minZ); z < Mth.ceil(box.maxZ); z++) {
            BlockPos pos = new BlockPos(x, y, z);
            if (getBlockState(pos).getCollisionShape(this, pos).intersects(box, pos)) return false;
        }
        return true;
    }
    public boolean noCollision(Entity entity) { return noCollision(entity.getBoundingBox()); }

    @Override @Nullable public BlockEntity getBlockEntity(BlockPos pos) { BlockEntity be = blockEntities.get(pos); return be == null || be.isRemoved() ? null : be; }
    public void setBlockEntity(BlockEntity be) {
        BlockPos pos = be.getBlockPos().immutable();
        be.setLevel(this);
        be.clearRemoved();
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) old.setRemoved();
    }
    public void removeBlockEntity(BlockPos pos) { BlockEntity be = blockEntities.remove(pos); if (be != null) be.setRemoved(); }

    @Override public void scheduleTick(BlockPos pos, Block block, int delay) { if (scheduledTicks.stream().noneMatch(t -> t.pos.equals(pos) && t.type == block)) scheduledTicks.add(new ScheduledTick(pos.immutable(), block, getGameTime() + delay, tickOrder++)); }

    public void tick(BooleanSupplier hasTimeLeft) {
        levelData.setGameTime(getGameTime() + 1);
        if (getGameRules().getBoolean(GameRules.RULE_DAYLIGHT)) levelData.setDayTime(getDayTime() + 1);
        while (!scheduledTicks.isEmpty() && scheduledTicks.peek().due <= getGameTime()) {
            ScheduledTick t = scheduledTicks.poll();
            BlockState state = getBlockState(t.pos);
            if (t.type instanceof Block b && state.is(b) && this instanceof ServerLevel server) state.tick(server, t.pos, random);
            else if (t.type instanceof Fluid f && getFluidState(t.pos).is(f)) getFluidState(t.pos).tick(this, t.pos);
        }
        int speed = getGameRules().getInt(GameRules.RULE_RANDOMTICKING);
        if (speed > 0 && this instanceof ServerLevel server) for (BlockPos p : blocks.keySet().stream().filter(p -> getBlockState(p).isRandomlyTicking()).toList()) { BlockState s = getBlockState(p); if (s.isRandomlyTicking() && random.nextInt(4096) < speed) s.randomTick(server, p, random); }
        for (Entity e : List.copyOf(entities)) {
            if (e.isRemoved() || e.isPassenger()) continue;
            e.setOldPosAndRot();
            e.tickCount++;
            e.tick();
            for (Entity p : e.getPassengers()) { p.setOldPosAndRot(); p.tickCount++; p.rideTick(); }
            if (!e.isRemoved()) touchBlocks(e);
        }
        entities.removeIf(Entity::isRemoved);
        for (BlockEntity be : List.copyOf(blockEntities.values())) if (!be.isRemoved()) tickBlockEntity(be, be.getType());
    }
    protected void touchBlocks(Entity e) {
        AABB box = e.getBoundingBox().deflate(1.0E-7);
        for (int x = Mth.floor(box.minX); x <= Mth.floor(box.maxX); x++) for (int y = Mth.floor(box.minY); y <= Mth.floor(box.maxY); y++) for (int z = Mth.floor(box.minZ); z <= Mth.floor(box.maxZ); z++) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = getBlockState(pos);
            if (!state.isAir()) state.entityInside(this, pos, e);
        }
        if (e.onGround()) {
            BlockPos below = e.getOnPos();
            getBlockState(below).getBlock().stepOn(this, below, getBlockState(below), e);
        }
    }
    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(BlockEntity be, BlockEntityType<T> type) {
        BlockState state = getBlockState(be.getBlockPos());
        BlockEntityTicker<T> ticker = state.getTicker(this, type);
        if (ticker != null) ticker.tick(this, be.getBlockPos(), state, (T) be);
    }

    /**
     * Returns true even for an entity already in the list; a Minecraft server level returns false
     * when the entity's UUID is already present.
     */
    @Override public boolean addFreshEntity(Entity entity) { if (!entities.contains(entity)) entities.add(entity); return true; }
    public void removeEntity(Entity entity) { entities.remove(entity); }
    @Nullable public Entity getEntity(int id) { for (Entity e : entities) if (e.getId() == id && !e.isRemoved()) return e; return null; }
    public Iterable<Entity> getAllEntities() { return entities.stream().filter(e -> !e.isRemoved()).toList(); }
    @Override public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }
    @Override public <T extends Entity> List<T> getEntities(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) { T t = test.tryCast(e); if (t != null && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(t)) out.add(t); }
        return out;
    }
    @Override public List<? extends Player> players() { return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList(); }
    public void broadcastEntityEvent(Entity entity, byte event) {}

    @Override public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch); }
    /**
     * These sound, particle, level-event and game-event methods do nothing in this stub;
     * Minecraft's server level sends them to nearby players and listeners.
     */
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
    @Override public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    @Override public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {}
    @Override public void gameEvent(GameEvent event, Vec3 pos, GameEvent.Context context) {}
    @Override public void close() {}

    private record ScheduledTick(BlockPos pos, Object type, long due, long order) implements Comparable<ScheduledTick> {
        public int compareTo(ScheduledTick o) { return due != o.due ? Long.compare(due, o.due) : Long.compare(order, o.order); }
    }
}

// Stand-in for Minecraft's Entity: position, motion, box, rotation, level, synced data, NBT, passengers, tags.
package net.minecraft.world.entity;

import it.unimi.dsi.fastutil.objects.Object2DoubleArrayMap;
import it.unimi.dsi.fastutil.objects.Object2DoubleMap;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private AABB bb;
    private final EntityDimensions dimensions;
    private float yRot, xRot;
    public float yRotO, xRotO;
    public double xo, yo, zo, xOld, yOld, zOld;
    public int tickCount, invulnerableTime;
    public float fallDistance;
    public boolean hasImpulse, noPhysics, blocksBuilding, verticalCollision;
    private boolean onGround, noGravity, silent, invisible, shiftKeyDown;
    private int remainingFireTicks;
    @Nullable private RemovalReason removalReason;
    @Nullable private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private final Set<String> tags = new HashSet<>();
    @Nullable private Component customName;
    protected Object2DoubleMap<TagKey<Fluid>> fluidHeight = new Object2DoubleArrayMap<>(2);
    private final Set<TagKey<Fluid>> fluidOnEyes = new HashSet<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        this.entityData = new SynchedEntityData(this);
        defineSynchedData();
        setPos(0, 0, 0);
    }

    protected abstract void defineSynchedData();
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public RandomSource getRandom() { return random; }
    public SynchedEntityData getEntityData() { return entityData; }
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}
    @Nullable public MinecraftServer getServer() { return level.getServer(); }
    public DamageSources damageSources() { return level.damageSources(); }

    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return blockPosition; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getY(double scale) { return position.y + getBbHeight() * scale; }
    public double getEyeY() { return position.y + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public BlockPos getOnPos() { return BlockPos.containing(position.x, position.y - 0.2, position.z); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); blockPosition = BlockPos.containing(x, y, z); bb = dimensions.makeBoundingBox(x, y, z); }
    public void setOldPosAndRot() { xo = xOld = getX(); yo = yOld = getY(); zo = zOld = getZ(); yRotO = yRot; xRotO = xRot; }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); setYRot(yRot); setXRot(xRot); setOldPosAndRot(); }
    public void moveTo(BlockPos pos, float yRot, float xRot) { moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot); }
    public void moveTo(Vec3 pos) { moveTo(pos.x, pos.y, pos.z); }
    public void moveTo(double x, double y, double z) { moveTo(x, y, z, getYRot(), getXRot()); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    /**
     * Does nothing here, while Minecraft pushes both entities apart.
     */
    public void push(Entity other) {}
    /**
     * Checks only the blocks at the new feet and head, with no sideways or entity collision,
     * unlike Minecraft's full shape sweep.
     */
    public void move(MoverType type, Vec3 by) {
        double x = getX() + by.x, y = getY() + by.y, z = getZ() + by.z;
        BlockPos feet = BlockPos.containing(x, y, z), head = BlockPos.containing(x, y + getBbHeight(), z);
        // A fall of more than a block stops on the first solid block passed on the way down.
        for (BlockPos p = BlockPos.containing(x, getY(), z).below(); by.y < 0 && p.getY() > feet.getY(); p = p.below()) if (!level.getBlockState(p).getCollisionShape(level, p).isEmpty()) { feet = p; break; }
        verticalCollision = !noPhysics && (by.y < 0 && !level.getBlockState(feet).getCollisionShape(level, feet).isEmpty() || by.y > 0 && !level.getBlockState(head).getCollisionShape(level, head).isEmpty());
        if (verticalCollision) { y = by.y < 0 ? feet.getY() + 1 : head.getY() - getBbHeight(); setDeltaMovement(deltaMovement.multiply(1, 0, 1)); }
        double fell = y - getY();
        setPos(x, y, z);
        BlockPos below = BlockPos.containing(x, y - 0.01, z);
        onGround = !level.getBlockState(below).getCollisionShape(level, below).isEmpty();
        checkFallDamage(fell, onGround, level.getBlockState(below), below);
    }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    /**
     * Gives the body yaw here; Minecraft's base Entity returns 0.
     */
    public float getYHeadRot() { return getYRot(); }
    public net.minecraft.core.Direction getDirection() { return net.minecraft.core.Direction.fromYRot(getYRot()); }
    public net.minecraft.world.phys.Vec2 getRotationVector() { return new net.minecraft.world.phys.Vec2(getXRot(), getYRot()); }
    public Vec3 getLookAngle() { return getViewVector(1.0F); }
    /**
     * The partial tick is ignored here, while Minecraft blends old and current rotation by it.
     */
    public Vec3 getViewVector(float partial) {
        float p = getXRot() * Mth.DEG_TO_RAD, y = -getYRot() * Mth.DEG_TO_RAD;
        return new Vec3(Mth.sin(y) * Mth.cos(p), -Mth.sin(p), Mth.cos(y) * Mth.cos(p));
    }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isNoGravity() { return noGravity; }

    public AABB getBoundingBox() { return bb; }
    public float getBbWidth() { return dimensions.width; }
    public float getBbHeight() { return dimensions.height; }
    protected float getEyeHeight(Pose pose, EntityDimensions dimensions) { return dimensions.height * 0.85F; }
    public final float getEyeHeight() { return getEyeHeight(Pose.STANDING, dimensions); }

    public void tick() { baseTick(); }
    /**
     * Sets the rider on top of the vehicle's box here instead of asking the vehicle to place it as
     * Minecraft does.
     */
    public void rideTick() { setDeltaMovement(Vec3.ZERO); tick(); if (vehicle != null) setPos(vehicle.getX(), vehicle.getY() + vehicle.getBbHeight(), vehicle.getZ()); }
    public void baseTick() {
        updateFluidOnEyes();
        // Fire burns down on either side and water never puts it out here; Minecraft clears fire
        // on the client and in water.
        if (remainingFireTicks > 0) { if (fireImmune()) remainingFireTicks = Math.max(0, remainingFireTicks - 4); else { if (remainingFireTicks % 20 == 0) hurt(damageSources().onFire(), 1.0F); --remainingFireTicks; } }
        if (invulnerableTime > 0) --invulnerableTime;
    }
    private void updateFluidOnEyes() { fluidOnEyes.clear(); if (level.getFluidState(BlockPos.containing(getX(), getEyeY(), getZ())).is(FluidTags.WATER)) fluidOnEyes.add(FluidTags.WATER); }
    public boolean isEyeInFluid(TagKey<Fluid> fluid) { return fluidOnEyes.contains(fluid); }
    /**
     * These tests look only at the fluid in the block position, while Minecraft measures fluid
     * across the bounding box.
     */
    public boolean isInWater() { return level.getFluidState(blockPosition).is(FluidTags.WATER); }
    public boolean isInWaterOrBubble() { return isInWater(); }
    public boolean isInLava() { return level.getFluidState(blockPosition).is(FluidTags.LAVA); }
    public boolean isInLiquid() { return isInWater() || isInLava(); }

    public boolean fireImmune() { return type.fireImmune(); }
    /**
     * No enchantment reduces the burn time here, unlike Minecraft for living entities.
     */
    public void setSecondsOnFire(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public void clearFire() { remainingFireTicks = 0; }
    public void extinguishFire() { clearFire(); }
    public boolean isOnFire() { return !fireImmune() && remainingFireTicks > 0; }
    /**
     * Returns true when not invulnerable, while Minecraft's base Entity always returns false and
     * only marks itself hurt.
     */
    public boolean hurt(DamageSource source, float amount) { return !isInvulnerableTo(source); }
    /**
     * Leaves out Minecraft's invulnerable flag and fall-immunity checks.
     */
    public boolean isInvulnerableTo(DamageSource source) { return isRemoved() || source.is(net.minecraft.tags.DamageTypeTags.IS_FIRE) && fireImmune(); }
    public void resetFallDistance() { fallDistance = 0; }
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) { return false; }
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) { if (fallDistance > 0) state.getBlock().fallOn(level, state, pos, this, fallDistance); resetFallDistance(); }
        else if (y < 0) fallDistance -= (float) y;
    }
    protected MovementEmission getMovementEmission() { return MovementEmission.ALL; }
    public boolean isIgnoringBlockTriggers() { return false; }
    public boolean isAlive() { return !isRemoved(); }

    public boolean isRemoved() { return removalReason != null; }
    public void remove(RemovalReason reason) { setRemoved(reason); }
    public final void discard() { remove(RemovalReason.DISCARDED); }
    /**
     * Only the entity's own state changes here; Minecraft also tells its level callback.
     */
    public void setRemoved(RemovalReason reason) { if (removalReason == null) removalReason = reason; ejectPassengers(); stopRiding(); }

    /**
     * Saves fewer keys than Minecraft, with no air, invulnerability, glowing, freeze or portal
     * data.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", doubles(getX(), getY(), getZ()));
        tag.put("Motion", doubles(deltaMovement.x, deltaMovement.y, deltaMovement.z));
        ListTag rot = new ListTag(); rot.add(FloatTag.valueOf(yRot)); rot.add(FloatTag.valueOf(xRot)); tag.put("Rotation", rot);
        tag.putFloat("FallDistance", fallDistance);
        tag.putShort("Fire", (short) remainingFireTicks);
        tag.putBoolean("OnGround", onGround);
        tag.putUUID("UUID", uuid);
        if (customName != null) tag.putString("CustomName", Component.Serializer.toJson(customName));
        if (silent) tag.putBoolean("Silent", true);
        if (noGravity) tag.putBoolean("NoGravity", true);
        if (!tags.isEmpty()) { ListTag list = new ListTag(); for (String s : tags) list.add(StringTag.valueOf(s)); tag.put("Tags", list); }
        CompoundTag attachments = serializeAttachments();
        if (attachments != null) tag.put(ATTACHMENTS_NBT_KEY, attachments);
        addAdditionalSaveData(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", 6), motion = tag.getList("Motion", 6), rot = tag.getList("Rotation", 5);
        if (pos.size() == 3) setPos(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        if (motion.size() == 3) setDeltaMovement(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        if (rot.size() == 2) { setYRot(rot.getFloat(0)); setXRot(rot.getFloat(1)); }
        setOldPosAndRot();
        fallDistance = tag.getFloat("FallDistance");
        remainingFireTicks = tag.getShort("Fire");
        onGround = tag.getBoolean("OnGround");
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        if (tag.contains("CustomName", 8)) customName = Component.Serializer.fromJson(tag.getString("CustomName"));
        silent = tag.getBoolean("Silent");
        noGravity = tag.getBoolean("NoGravity");
        if (tag.contains("Tags", 9)) { tags.clear(); ListTag list = tag.getList("Tags", 8); for (int i = 0; i < list.size(); i++) tags.add(list.getString(i)); }
        if (tag.contains(ATTACHMENTS_NBT_KEY, 10)) deserializeAttachments(tag.getCompound(ATTACHMENTS_NBT_KEY));
        readAdditionalSaveData(tag);
    }
    private static ListTag doubles(double... values) { ListTag list = new ListTag(); for (double d : values) list.add(DoubleTag.valueOf(d)); return list; }
    public void restoreFrom(Entity other) { load(other.saveWithoutId(new CompoundTag())); }

    public Component getName() { return customName != null ? customName : getTypeName(); }
    protected Component getTypeName() { return type.getDescription(); }
    public Component getDisplayName() { return getName(); }
    @Nullable public Component getCustomName() { return customName; }
    public void setCustomName(@Nullable Component name) { customName = name; }
    public boolean hasCustomName() { return customName != null; }
    public String getScoreboardName() { return getStringUUID(); }

    public boolean isInvisible() { return invisible; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    /**
     * Follows the shift key here rather than the crouching pose as in Minecraft.
     */
    public boolean isCrouching() { return shiftKeyDown; }
    public boolean isSpectator() { return false; }
    public boolean isPushable() { return false; }
    public boolean canBeCollidedWith() { return false; }
    public boolean isPickable() { return false; }
    public boolean isPushedByFluid() { return true; }
    /**
     * Always true here; Minecraft compares the distance with the box size.
     */
    public boolean shouldRenderAtSqrDistance(double distance) { return true; }
    /**
     * Always false here; Minecraft checks teams.
     */
    public boolean isAlliedTo(Entity other) { return false; }
    public SlotAccess getSlot(int slot) { return SlotAccess.NULL; }

    public double distanceToSqr(double x, double y, double z) { double dx = getX() - x, dy = getY() - y, dz = getZ() - z; return dx * dx + dy * dy + dz * dz; }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position()); }
    public double distanceToSqr(Vec3 pos) { return distanceToSqr(pos.x, pos.y, pos.z); }
    public boolean closerThan(Entity other, double distance) { return distanceToSqr(other) < distance * distance; }

    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public boolean isPassenger() { return vehicle != null; }
    public boolean isPassengerOfSameVehicle(Entity e) { return vehicle != null && vehicle == e.vehicle; }
    public boolean startRiding(Entity vehicle) { return startRiding(vehicle, false); }
    /**
     * Unlike Minecraft, this stub does not refuse a vehicle that already rides this entity further
     * down the chain.
     */
    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle || vehicle == this || !force && (!canRide(vehicle) || !vehicle.canAddPassenger(this))) return false;
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }
    protected boolean canRide(Entity vehicle) { return !isShiftKeyDown(); }
    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }
    public void stopRiding() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
    public void ejectPassengers() { for (Entity p : getPassengers()) p.stopRiding(); }
    public void dismountTo(double x, double y, double z) { teleportTo(x, y, z); }

    public void teleportTo(double x, double y, double z) { stopRiding(); moveTo(x, y, z); }
    public boolean teleportTo(ServerLevel dest, double x, double y, double z, Set<RelativeMovement> relative, float yRot, float xRot) {
        // Moves this same object into the new level, while Minecraft spawns a copy there and
        // removes the original.
        if (dest != level) { stopRiding(); ejectPassengers(); level.removeEntity(this); level = dest; moveTo(x, y, z, yRot, xRot); dest.addDuringTeleport(this); }
        else moveTo(x, y, z, yRot, xRot);
        return true;
    }

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void playerTouch(Player player) {}
    public void handleEntityEvent(byte id) {}
    public void playSound(SoundEvent sound, float volume, float pitch) { if (!silent) level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch); }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public void gameEvent(GameEvent event, @Nullable Entity source) { level.gameEvent(source, event, position()); }
    public void gameEvent(GameEvent event) { gameEvent(event, this); }
    @Nullable public ItemEntity spawnAtLocation(ItemLike item) { return spawnAtLocation(new ItemStack(item)); }
    @Nullable public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide) return null;
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
        return item;
    }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
    public enum MovementEmission { NONE, SOUNDS, EVENTS, ALL }
}

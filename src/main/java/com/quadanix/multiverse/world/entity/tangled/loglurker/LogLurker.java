/*
 * A stationary, tradable log-shaped merchant whose wood type, stripped state, mushroom growth and
 * facing are kept as synced entity data and written to NBT. Players reshape it by using logs,
 * stripped logs, axes, shears or bone meal on it, and any other use opens a trading screen whose
 * first offer is rebuilt each time to turn a stripped log back into its own log. Position is
 * snapped to block centres, velocity is discarded and pushes are ignored, so it sits in the world
 * like a block, with its yaw re-applied every tick from the stored rotation. On the client, open
 * and close animations switch on whether a visible non-spectator player is inside an 8-block box
 * around it.
 */
package com.quadanix.multiverse.world.entity.tangled.loglurker;

import com.quadanix.multiverse.core.registries.MultiverseBuiltInRegistries;
import com.quadanix.multiverse.network.syncher.MultiverseEntityDataSerializers;
import com.quadanix.multiverse.stats.MultiverseStats;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.google.common.collect.ImmutableMap;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.VariantHolder;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimMaterials;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraft.world.item.armortrim.TrimPatterns;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class LogLurker extends AbstractVillager implements VariantHolder<LogType> {

    /**
     * Trade pools keyed by merchant level: six listings at level 1 and two at level 2.
     * updateTrades copies these arrays before adding its extra listings, so the static arrays
     * themselves stay unchanged between calls.
     */
    public static final Int2ObjectMap<VillagerTrades.ItemListing[]> TRADES = toIntMap(
            ImmutableMap.of(
                    1,
                    new VillagerTrades.ItemListing[]{
                            new ItemsForMossBalls(Items.BAMBOO, 3, 1, 5, 1),
                            new ItemsForMossBalls(Items.STRING, 2, 1, 5, 1),
                            new ItemsForMossBalls(Items.VINE, 3, 2, 5, 1),
                            new ItemsForMossBalls(Items.APPLE, 5, 2, 5, 1),
                            new ItemsForMossBalls(Items.AMETHYST_SHARD, 10, 1, 5, 1),
                            new ItemsForItem(Items.SEA_PICKLE, Items.SUSPICIOUS_STEW, 1, 1, 5, 1)
                    },
                    2,
                    new VillagerTrades.ItemListing[]{
                            new KnockbackStick(6, 1),
                            new ItemsForMossBalls(Items.GOLDEN_APPLE, 25, 1, 6, 1)
                    }
            )
    );
    /**
     * All four accessors get their defaults in defineSynchedData, are read and written through the
     * getters and setters below, and are persisted by addAdditionalSaveData and
     * readAdditionalSaveData.
     */
    private static final EntityDataAccessor<LogType> DATA_LOG_TYPE = SynchedEntityData.defineId(LogLurker.class, MultiverseEntityDataSerializers.LOG_TYPE.get());
    private static final EntityDataAccessor<Boolean> DATA_STRIPPED = SynchedEntityData.defineId(LogLurker.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_MUSHROOMS = SynchedEntityData.defineId(LogLurker.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Rotation> DATA_ROTATION = SynchedEntityData.defineId(LogLurker.class, MultiverseEntityDataSerializers.ROTATION.get());
    /**
     * Only advanced on the client, in tick, from the result of wouldBeOpen; exactly one of the two
     * is animating at any moment.
     */
    public final AnimationState openAnimationState = new AnimationState();
    public final AnimationState closeAnimationState = new AnimationState();

    public LogLurker(EntityType<? extends LogLurker> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // A movement speed of 0 keeps any movement goals from walking it anywhere.
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 20).add(Attributes.MOVEMENT_SPEED, 0.0F);
    }

    /**
     * Builds a leather armour piece and applies a trim using the moss ball as material and the
     * tangled smithing template as pattern. Both must resolve in the level's registries, because
     * Optional.get throws if either lookup comes back empty.
     */
    private static ItemStack createTrimmedArmor(ArmorItem.Type slot, Level level) {
        ItemStack itemStack = switch (slot) {
            case HELMET -> new ItemStack(Items.LEATHER_HELMET);
            case CHESTPLATE -> new ItemStack(Items.LEATHER_CHESTPLATE);
            case LEGGINGS -> new ItemStack(Items.LEATHER_LEGGINGS);
            case BOOTS -> new ItemStack(Items.LEATHER_BOOTS);
        };
        Optional<Holder.Reference<TrimMaterial>> optionalMaterial = TrimMaterials.getFromIngredient(level.registryAccess(), new ItemStack(MultiverseItems.MOSS_BALL.get()));
        Optional<Holder.Reference<TrimPattern>> optionalPattern = TrimPatterns.getFromTemplate(level.registryAccess(), new ItemStack(MultiverseItems.TANGLED_ARMOR_TRIM_SMITHING_TEMPLATE.get()));
        ArmorTrim armorTrim = new ArmorTrim(optionalMaterial.get(), optionalPattern.get());
        ArmorTrim.setTrim(level.registryAccess(), itemStack, armorTrim);
        return itemStack;
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // Never despawns by distance, whatever the player distance is.
        return false;
    }

    @Override
    protected MovementEmission getMovementEmission() {
        return MovementEmission.NONE;
    }

    @Override
    protected BodyRotationControl createBodyControl() {
        // Uses a body control whose clientTick does nothing, so the body is not turned toward the
        // head on the client.
        return new LogLurkerBodyRotationControl(this);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Defaults are an oak log, unstripped, without mushrooms and facing Rotation.NONE, until
        // finalizeSpawn or saved data sets other values.
        this.getEntityData().define(DATA_LOG_TYPE, LogTypes.OAK.get());
        this.getEntityData().define(DATA_STRIPPED, false);
        this.getEntityData().define(DATA_MUSHROOMS, false);
        this.getEntityData().define(DATA_ROTATION, Rotation.NONE);
    }

    @Override
    public @Nullable SoundEvent getNotifyTradeSound() {
        return null;
    }

    @Override
    public void notifyTradeUpdated(ItemStack stack) {

    }

    public void playCelebrateSound() {
    }

    @Override
    protected boolean canRide(Entity vehicle) {
        // Refuses boats but otherwise defers to the normal riding rules.
        return !(vehicle instanceof Boat) && super.canRide(vehicle);
    }

    private boolean isLog(ItemStack stack) {
        // Accepts any item LogTypes treats as a valid log for this level, except the lurker's own
        // unstripped log while it is still unstripped, so a use that would change nothing is
        // rejected. Example: an unstripped oak lurker rejects an oak log, while a stripped oak
        // lurker accepts it.
        return stack.is(holder -> LogTypes.isValidLog(holder, this.level()) && (isStripped() || holder.value() != this.getLogType().getLog().asItem()));
    }

    private boolean isStrippedLog(ItemStack stack) {
        // Mirror of isLog for stripped logs: rejects only the lurker's own stripped log while it
        // is already stripped.
        return stack.is(holder -> LogTypes.isValidStrippedLog(holder, this.level()) && (!isStripped() || holder.value() != this.getLogType().getStrippedLog().asItem()));
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (isLog(player.getItemInHand(hand)) && !hasMushrooms()) {
            // Outside creative the current body is dropped through the death-loot logic before the
            // type changes, so the old log is handed back (as charcoal if burning and not
            // fireproof). Mushrooms cannot drop here because this branch requires none.
            if (!player.getAbilities().instabuild) this.dropCustomDeathLoot(this.damageSources().generic(), 0, true);
            ResourceLocation resourceLocation = BuiltInRegistries.ITEM.getKey(player.getItemInHand(hand).getItem());
            // The log type id is taken from the item id by deleting the words "stripped_", "_log",
            // "_block" and "_stem". For example "minecraft:stripped_oak_log" becomes
            // "minecraft:oak" and "minecraft:crimson_stem" becomes "minecraft:crimson".
            this.setLogType(MultiverseBuiltInRegistries.LOG_TYPE.get(new ResourceLocation(resourceLocation.toString().replace("stripped_", "").replace("_log", "").replace("_block", "").replace("_stem", ""))));
            this.setStripped(false);
            if (!player.getAbilities().instabuild) player.getItemInHand(hand).shrink(1);
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        } else if (isStrippedLog(player.getItemInHand(hand)) && !hasMushrooms()) {
            if (!player.getAbilities().instabuild) this.dropCustomDeathLoot(this.damageSources().generic(), 0, true);
            ResourceLocation resourceLocation = BuiltInRegistries.ITEM.getKey(player.getItemInHand(hand).getItem());
            this.setLogType(MultiverseBuiltInRegistries.LOG_TYPE.get(new ResourceLocation(resourceLocation.toString().replace("stripped_", "").replace("_log", "").replace("_block", "").replace("_stem", ""))));
            // Same id derivation as the branch above, but the lurker ends up stripped because a
            // stripped log was used.
            this.setStripped(true);
            if (!player.getAbilities().instabuild) player.getItemInHand(hand).shrink(1);
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        } else if (player.getItemInHand(hand).getItem() instanceof AxeItem && !isStripped()) {
            this.level().playSound(player, this.blockPosition(), SoundEvents.AXE_STRIP, SoundSource.NEUTRAL, 1.0F, 1.0F);
            this.setStripped(true);
            if (hasMushrooms()) {
                this.getLogType().getMushrooms().forEach(this::spawnAtLocation);
                setMushrooms(false);
            }
            gameEvent(GameEvent.BLOCK_CHANGE);
            player.getItemInHand(hand).hurtAndBreak(1, player, (consumer) -> {
                consumer.broadcastBreakEvent(hand);
            });
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        } else if (player.getItemInHand(hand).getItem() instanceof ShearsItem && hasMushrooms() && !isStripped()) {
            this.level().playSound(player, this.blockPosition(), SoundEvents.SHEEP_SHEAR, SoundSource.NEUTRAL, 1.0F, 1.0F);
            this.getLogType().getMushrooms().forEach(this::spawnAtLocation);
            setMushrooms(false);
            gameEvent(GameEvent.BLOCK_CHANGE);
            player.getItemInHand(hand).hurtAndBreak(1, player, (consumer) -> {
                consumer.broadcastBreakEvent(hand);
            });
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        } else if (player.getItemInHand(hand).getItem() instanceof BoneMealItem && !hasMushrooms() && !this.getLogType().getMushrooms().isEmpty() && !isStripped()) {
            this.level().playSound(player, this.blockPosition(), SoundEvents.BONE_MEAL_USE, SoundSource.PLAYERS, 1.0f, 1.0f);
            BoneMealItem.addGrowthParticles(this.level(), this.blockPosition(), 0);
            // Mushrooms grow on one use in three (nextInt(3) == 0), but outside creative the bone
            // meal is consumed whether or not they grow.
            if (this.random.nextInt(3) == 0) {
                setMushrooms(true);
                gameEvent(GameEvent.BLOCK_CHANGE);
            }
            if (!player.isCreative()) player.getItemInHand(hand).shrink(1);
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        } else {
            if (this.isAlive() && !this.isTrading() && !this.isBaby()) {
                if (hand == InteractionHand.MAIN_HAND) {
                    // The stat is awarded only when the main hand is used.
                    player.awardStat(MultiverseStats.TALKED_TO_LOG_LURKER.get());
                }

                // Slot 0 is replaced with a fresh unstripping offer for the current log type, so
                // the offer stays right after a log swap. This relies on updateTrades having put
                // that offer at index 0. With no offers the method still reports success but no
                // screen opens.
                if (!this.getOffers().isEmpty()) {
                    this.getOffers().remove(0);
                    this.getOffers().add(0, new LogUnstripping(this.getLogType()).getOffer(this, random));
                    // The trading player and screen are only set up on the server; the client just
                    // returns success.
                    if (!this.level().isClientSide) {
                        this.setTradingPlayer(player);
                        this.openTradingScreen(player, this.getDisplayName(), 1);
                    }
                }
                return InteractionResult.sidedSuccess(this.level().isClientSide);
            } else {
                return super.mobInteract(player, hand);
            }
        }
    }

    private static Int2ObjectMap<VillagerTrades.ItemListing[]> toIntMap(ImmutableMap<Integer, VillagerTrades.ItemListing[]> map) {
        // Copies the map into a fastutil int-keyed map so that levels can be looked up without
        // boxing.
        return new Int2ObjectOpenHashMap<>(map);
    }

    @Override
    public boolean showProgressBar() {
        return false;
    }

    @Override
    protected void rewardTradeXp(MerchantOffer offer) {
        if (offer.shouldRewardExp()) {
            // Each rewarding trade spawns one orb worth 3 to 6 experience (3 + nextInt(4)), half a
            // block above the lurker's feet.
            int i = 3 + this.random.nextInt(4);
            this.level().addFreshEntity(new ExperienceOrb(this.level(), this.getX(), this.getY() + 0.5D, this.getZ(), i));
        }
    }

    @Override
    public Vec3 getDeltaMovement() {
        // Velocity always reads as zero and the setter below discards every value, so knockback
        // and any other velocity change have no effect on it.
        return Vec3.ZERO;
    }

    @Override
    public void setDeltaMovement(Vec3 deltaMovement) {
    }

    /**
     * Turns a Rotation into a yaw and applies it: CLOCKWISE_90 gives 90, CLOCKWISE_180 gives 180,
     * COUNTERCLOCKWISE_90 gives 270 and NONE gives 0.
     */
    public float rotate(Rotation rotation) {
        float f;
        switch (rotation) {
            case CLOCKWISE_90 -> f = 90.0F;
            case CLOCKWISE_180 -> f = 180.0F;
            case COUNTERCLOCKWISE_90 -> f = 270.0F;
            default -> f = 0.0F;
        }
        this.setYRot(f);
        return f;
    }

    @Override
    public void setPos(double x, double y, double z) {
        BlockPos oldBlockPos = this.blockPosition();
        if (this.isPassenger()) {
            super.setPos(x, y, z);
        } else {
            super.setPos(Mth.floor(x) + 0.5D, Mth.floor(y + 0.5D), Mth.floor(z) + 0.5D);
        }
        // After the first tick, moving into another block sets hasImpulse so the new position is
        // synced. On the client the old coordinates are set to the new ones so the lurker is not
        // interpolated across the jump.
        if (this.tickCount != 0) {
            BlockPos newBlockPos = this.blockPosition();
            if (!newBlockPos.equals(oldBlockPos)) {
                this.hasImpulse = true;
                if (this.level().isClientSide && !this.isPassenger()) {
                    this.xOld = this.getX();
                    this.yOld = this.getY();
                    this.zOld = this.getZ();
                }
            }
        }
    }

    @Override
    public boolean canBeCollidedWith() {
        // Collidable for as long as it is alive, so it can be hit and blocks movement like a solid
        // body.
        return this.isAlive();
    }

    @Override
    public void push(Entity entityIn) {
    }

    @Override
    protected float getStandingEyeHeight(Pose poseIn, EntityDimensions sizeIn) {
        // Eye height follows the animation state: 1.1 while a player is near (open) and 0.9
        // otherwise (closed).
        return wouldBeOpen() ? 1.1F : 0.9F;
    }

    @Override
    protected void updateTrades() {
        VillagerTrades.ItemListing[] level1Listings = TRADES.get(1);
        VillagerTrades.ItemListing[] level2Listings = TRADES.get(2);
        if (level1Listings != null && level2Listings != null) {
            List<VillagerTrades.ItemListing> listings1 = new ArrayList<>(Arrays.stream(level1Listings).toList());
            listings1.addAll(
                    List.of(
                            new ItemsForMossBalls(createTrimmedArmor(ArmorItem.Type.HELMET, this.level()), 4, 5, 1),
                            new ItemsForMossBalls(createTrimmedArmor(ArmorItem.Type.CHESTPLATE, this.level()), 6, 5, 1),
                            new ItemsForMossBalls(createTrimmedArmor(ArmorItem.Type.LEGGINGS, this.level()), 5, 5, 1),
                            new ItemsForMossBalls(createTrimmedArmor(ArmorItem.Type.BOOTS, this.level()), 4, 5, 1)
                    )
            );
            level1Listings = listings1.toArray(new VillagerTrades.ItemListing[0]);
            List<VillagerTrades.ItemListing> listings2 = new ArrayList<>(Arrays.stream(level2Listings).toList());
            // Two smithing templates for 48 moss balls, with Integer.MAX_VALUE uses so this trade
            // never locks.
            listings2.add(new ItemsForMossBalls(MultiverseItems.TANGLED_ARMOR_TRIM_SMITHING_TEMPLATE.get(), 48, 2, Integer.MAX_VALUE, 1));
            listings2.add(new ItemsForMossBalls(MultiverseItems.MUSIC_DISC_TANGLED_VALLEY.get(), 9, 1, 5, 1));
            level2Listings = listings2.toArray(new VillagerTrades.ItemListing[0]);
            MerchantOffers offers = this.getOffers();
            this.addOffersFromItemListings(offers, level1Listings, 4);
            this.getOffers().add(0, new LogUnstripping(this.getLogType()).getOffer(this, random));
            int i = this.random.nextInt(level2Listings.length);
            VillagerTrades.ItemListing itemListing = level2Listings[i];
            MerchantOffer merchantoffer = itemListing.getOffer(this, this.random);
            // getOffer may return null, in which case no level-2 offer is added.
            if (merchantoffer != null) {
                this.getOffers().add(merchantoffer);
            }
        }
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Returning null means it never breeds.
        return null;
    }

    public LogType getLogType() {
        return this.getEntityData().get(DATA_LOG_TYPE);
    }

    /**
     * These VariantHolder methods just pass through to the log type accessors.
     */
    public LogType getVariant() {
        return this.getLogType();
    }

    public void setVariant(LogType logType) {
        this.setLogType(logType);
    }

    public void setLogType(LogType type) {
        this.getEntityData().set(DATA_LOG_TYPE, type);
    }

    public boolean isStripped() {
        return this.getEntityData().get(DATA_STRIPPED);
    }

    public void setStripped(boolean strip) {
        this.getEntityData().set(DATA_STRIPPED, strip);
    }

    public boolean hasMushrooms() {
        return this.getEntityData().get(DATA_MUSHROOMS);
    }

    public void setMushrooms(boolean mushrooms) {
        this.getEntityData().set(DATA_MUSHROOMS, mushrooms);
    }

    public Rotation getRotation() {
        return this.getEntityData().get(DATA_ROTATION);
    }

    /**
     * Private: the rotation is only set at spawn and when saved data is loaded, then applied every
     * tick by tick.
     */
    private void setRotation(Rotation rotation) {
        this.getEntityData().set(DATA_ROTATION, rotation);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // The log type is saved as its registry id string and the rotation as its enum ordinal in
        // a single byte.
        tag.putString("LogType", MultiverseBuiltInRegistries.LOG_TYPE.getKey(this.getLogType()).toString());
        tag.putBoolean("Stripped", isStripped());
        tag.putBoolean("Mushrooms", hasMushrooms());
        tag.putByte("Rotate", (byte) getRotation().ordinal());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Reads "LogType" first, then the "WoodType" key, and picks a type from the biome when
        // neither key is present. Flags and rotation keep their current values if their keys are
        // missing.
        if (tag.contains("LogType", Tag.TAG_STRING)) {
            this.setLogType(MultiverseBuiltInRegistries.LOG_TYPE.get(new ResourceLocation(tag.getString("LogType"))));
        } else if (tag.contains("WoodType", Tag.TAG_STRING)) {
            this.setLogType(MultiverseBuiltInRegistries.LOG_TYPE.get(new ResourceLocation(tag.getString("WoodType"))));
        } else {
            this.setLogType(this.getLogTypeBasedOnBiome());
        }
        if (tag.contains("Stripped", Tag.TAG_ANY_NUMERIC)) this.setStripped(tag.getBoolean("Stripped"));
        if (tag.contains("Mushrooms", Tag.TAG_ANY_NUMERIC)) this.setMushrooms(tag.getBoolean("Mushrooms"));
        // Reverses the ordinal saved in addAdditionalSaveData by indexing Rotation.values().
        if (tag.contains("Rotate", Tag.TAG_ANY_NUMERIC)) this.setRotation(Rotation.values()[tag.getByte("Rotate")]);
    }

    @Override
    protected void dropCustomDeathLoot(DamageSource damageSource, int looting, boolean recentlyHit) {
        this.spawnAtLocation(this.isOnFire() && !this.getLogType().isFireproof() ? Items.CHARCOAL : isStripped() ? this.getLogType().getStrippedLog() : this.getLogType().getLog());
        if (!this.isStripped() && this.hasMushrooms()) {
            this.getLogType().getMushrooms().forEach(this::spawnAtLocation);
        }
    }

    public boolean wouldBeOpen() {
        // Queries entities on every call, within an 8×8×8 box centred on the lurker. Spectators
        // and invisible players do not count.
        return !this.level().getEntitiesOfClass(Player.class, AABB.ofSize(this.position(), 8d, 8d, 8d), EntitySelector.NO_SPECTATORS.and((p) -> !p.isInvisible())).isEmpty();
    }

    @Override
    public void tick() {
        super.tick();
        // Re-applies the stored rotation every tick, so the yaw stays at one of the four fixed
        // values whatever turned it in the meantime.
        this.rotate(this.getRotation());
        if (level().isClientSide()) {
            // animateWhen starts each state when its condition turns true and stops it when it
            // turns false, so the two states swap as players come and go.
            this.openAnimationState.animateWhen(this.wouldBeOpen(), this.tickCount);
            this.closeAnimationState.animateWhen(!this.wouldBeOpen(), this.tickCount);
        }
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        // Only jacaranda lurkers grow mushrooms by themselves, with a chance of 1 in 32768 per
        // server AI step, and only if their type defines mushrooms.
        if (!this.hasMushrooms() && this.getLogType() == LogTypes.MULTIVERSE_JACARANDA.get() && this.random.nextInt(32768) == 0 && !this.getLogType().getMushrooms().isEmpty()) this.setMushrooms(true);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        // Spawn eggs, natural spawns, chunk generation and dispensers take their log type from the
        // biome; other spawn types keep the current type.
        if (mobSpawnType == MobSpawnType.SPAWN_EGG || mobSpawnType == MobSpawnType.NATURAL || mobSpawnType == MobSpawnType.CHUNK_GENERATION || mobSpawnType == MobSpawnType.DISPENSER) {
            this.setLogType(this.getLogTypeBasedOnBiome());
        }
        // Every spawn gets a random facing. One in 64 also starts with mushrooms, provided its
        // type has any.
        this.setRotation(Rotation.getRandom(this.random));
        if (this.random.nextInt(64) == 0 && !this.getLogType().getMushrooms().isEmpty()) this.setMushrooms(true);
        return super.finalizeSpawn(level, difficulty, mobSpawnType, spawnGroupData, tag);
    }

    private LogType getLogTypeBasedOnBiome() {
        return LogTypes.getTypeForLocation(this.blockPosition(), this.level());
    }

    /**
     * Sells a fixed stack for a number of moss balls, with a 0.05 price multiplier. The Item
     * constructor wraps the item into a stack of the given count.
     */
    static class ItemsForMossBalls implements VillagerTrades.ItemListing {
        private final ItemStack item;
        private final int ballCost;
        private final int maxUses;
        private final int villagerXp;

        public ItemsForMossBalls(Item item, int ballCost, int count, int maxUses, int villagerXp) {
            this(new ItemStack(item, count), ballCost, maxUses, villagerXp);
        }

        public ItemsForMossBalls(ItemStack item, int ballCost, int maxUses, int villagerXp) {
            this.item = item;
            this.ballCost = ballCost;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
        }

        @Override
        public @Nullable MerchantOffer getOffer(Entity entity, RandomSource random) {
            return new MerchantOffer(new ItemStack(MultiverseItems.MOSS_BALL.get(), this.ballCost), this.item, this.maxUses, this.villagerXp, 0.05F);
        }
    }

    /**
     * Trade paid in one item for another. For example the level-1 entry takes 1 suspicious stew
     * and gives 1 sea pickle.
     */
    static class ItemsForItem implements VillagerTrades.ItemListing {
        private final Item item;
        private final Item currency;
        private final int currencyCost;
        private final int numberOfItems;
        private final int maxUses;
        private final int villagerXp;

        public ItemsForItem(Item item, Item currency, int currencyCost, int count, int maxUses, int villagerXp) {
            this.item = item;
            this.currency = currency;
            this.currencyCost = currencyCost;
            this.numberOfItems = count;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
        }

        @Override
        public @Nullable MerchantOffer getOffer(Entity entity, RandomSource random) {
            return new MerchantOffer(new ItemStack(this.currency, this.currencyCost), new ItemStack(this.item, this.numberOfItems), this.maxUses, this.villagerXp, 0.05F);
        }
    }

    /**
     * Swaps 1 stripped log for 1 unstripped log of the same type, with unlimited uses and no
     * villager XP.
     */
    static class LogUnstripping implements VillagerTrades.ItemListing {
        private final Block stripped;
        private final Block unstripped;

        public LogUnstripping(LogType logType) {
            this.stripped = logType.getStrippedLog();
            this.unstripped = logType.getLog();
        }

        @Override
        public @Nullable MerchantOffer getOffer(Entity entity, RandomSource random) {
            MerchantOffer offer = new MerchantOffer(new ItemStack(stripped, 1), new ItemStack(unstripped, 1), Integer.MAX_VALUE, 0, 0.05F);
            // rewardExp is switched off by editing a copy of the offer's saved tag and rebuilding
            // the offer from it, so rewardTradeXp spawns no orb for this trade.
            CompoundTag tag = offer.createTag().copy();
            tag.putBoolean("rewardExp", false);
            return new MerchantOffer(tag);
        }
    }

    /**
     * Sells a single stick enchanted with Knockback II for 14 moss balls.
     */
    static class KnockbackStick implements VillagerTrades.ItemListing {
        private final int maxUses;
        private final int villagerXp;

        public KnockbackStick(int maxUses, int villagerXp) {
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
        }

        @Override
        public @Nullable MerchantOffer getOffer(Entity entity, RandomSource random) {
            ItemStack enchantedStick = new ItemStack(Items.STICK, 1);
            EnchantmentHelper.setEnchantments(Map.of(Enchantments.KNOCKBACK, 2), enchantedStick);
            return new MerchantOffer(new ItemStack(MultiverseItems.MOSS_BALL.get(), 14), enchantedStick, this.maxUses, this.villagerXp, 0.05F);
        }
    }

    /**
     * Leaves the client tick empty, so the body never turns by itself and its yaw comes only from
     * the stored rotation.
     */
    static class LogLurkerBodyRotationControl extends BodyRotationControl {
        public LogLurkerBodyRotationControl(Mob mob) {
            super(mob);
        }

        @Override
        public void clientTick() {
        }
    }
}

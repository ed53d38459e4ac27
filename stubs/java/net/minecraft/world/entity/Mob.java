// Stand-in for Minecraft's Mob: goal selectors, navigation and controls, target, spawn hooks, equipment and leash saving, picking up loot.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
    protected LookControl lookControl;
    protected PathNavigation navigation;
    protected int xpReward;
    @Nullable private LivingEntity target;
    private boolean aggressive, leftHanded, canPickUpLoot;
    @Nullable private Entity leashHolder;
    /** The holder of a saved leash, tied again once the holder is in the mob's level. */
    @Nullable private UUID leashHolderId;
    /**
     * Stored but never read, so no equipment drops on death as in Minecraft.
     */
    private final float[] dropChances = new float[6];

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        lookControl = new LookControl(this);
        createBodyControl();
        navigation = new GroundPathNavigation(this, level);
        if (!level.isClientSide) registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() { return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0D); }
    protected void registerGoals() {}
    protected BodyRotationControl createBodyControl() { return new BodyRotationControl(this); }
    public PathNavigation getNavigation() { return navigation; }
    public LookControl getLookControl() { return lookControl; }
    public int getMaxHeadXRot() { return 40; }
    public int getMaxHeadYRot() { return 75; }

    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return spawnType == MobSpawnType.SPAWNER || level.getBlockState(pos.below()).isValidSpawn(level, pos.below(), type);
    }
    public boolean checkSpawnObstruction(LevelReader level) { return !level.containsAnyLiquid(getBoundingBox()) && level.isUnobstructed(this); }
    /**
     * Skips the random follow-range bonus Minecraft adds here.
     */
    @Nullable public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) { leftHanded = random.nextFloat() < 0.05F; return groupData; }
    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }

    @Nullable public LivingEntity getTarget() { return target; }
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }
    public boolean isAggressive() { return aggressive; }
    public void setAggressive(boolean aggressive) { this.aggressive = aggressive; }
    public boolean isLeftHanded() { return leftHanded; }
    @Override public HumanoidArm getMainArm() { return leftHanded ? HumanoidArm.LEFT : HumanoidArm.RIGHT; }
    public boolean isLeashed() { return leashHolder != null; }
    @Nullable public Entity getLeashHolder() { return leashHolder; }
    /**
     * Ignores broadcast; Minecraft then sends a link packet to clients.
     */
    public void setLeashedTo(Entity holder, boolean broadcast) { leashHolder = holder; leashHolderId = null; }
    public void setDropChance(EquipmentSlot slot, float chance) { dropChances[slot.ordinal()] = chance; }
    public boolean isWithinRestriction(BlockPos pos) { return true; }
    /**
     * Deals attack damage only, without Minecraft's knockback, fire aspect and enchantment bonus.
     */
    public boolean doHurtTarget(Entity target) { return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
    public void setCanPickUpLoot(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }
    public boolean wantsToPickUp(ItemStack stack) { return true; }
    /**
     * Only fills an empty main hand with a copy of the whole stack; Minecraft picks a slot and
     * compares items.
     */
    protected void pickUpItem(ItemEntity item) { if (getMainHandItem().isEmpty()) { setItemSlot(EquipmentSlot.MAINHAND, item.getItem().copy()); item.discard(); } }
    @Override
    public void tick() {
        super.tick();
        if (leashHolderId != null && level() instanceof ServerLevel server) {
            Entity holder = server.getEntity(leashHolderId);
            // Retries each tick by UUID alone; Minecraft also restores fence knots and drops a
            // lead after 100 ticks.
            if (holder != null) setLeashedTo(holder, true);
        }
    }
    /** A mob that can pick up loot takes the items it wants that lie within a block of it. */
    @Override
    public void aiStep() {
        super.aiStep();
        // No mobGriefing game rule check, which Minecraft makes here.
        if (!level().isClientSide && canPickUpLoot && isAlive()) for (ItemEntity item : level().getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(1.0D, 0.0D, 1.0D)))
            if (!item.isRemoved() && !item.getItem().isEmpty() && !item.hasPickUpDelay() && wantsToPickUp(item.getItem())) pickUpItem(item);
    }

    @Override
    public final InteractionResult interact(Player player, InteractionHand hand) {
        if (!isAlive()) return InteractionResult.PASS;
        InteractionResult result = mobInteract(player, hand);
        return result.consumesAction() ? result : super.interact(player, hand);
    }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    @Nullable protected SoundEvent getAmbientSound() { return null; }

    @Override
    protected final void serverAiStep() {
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        customServerAiStep();
        // No move or jump control tick, unlike Minecraft.
        lookControl.tick();
    }
    protected void customServerAiStep() {}

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("LeftHanded", leftHanded);
        ListTag items = new ListTag();
        for (EquipmentSlot slot : EquipmentSlot.values()) items.add(getItemBySlot(slot).save(new CompoundTag()));
        // One list in slot order; Minecraft saves separate hand and armor lists plus drop chances.
        tag.put("Equipment", items);
        if (leashHolder != null) {
            CompoundTag leash = new CompoundTag();
            leash.putUUID("UUID", leashHolder.getUUID());
            tag.put("Leash", leash);
        }
    }
    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        leftHanded = tag.getBoolean("LeftHanded");
        ListTag items = tag.getList("Equipment", 10);
        for (EquipmentSlot slot : EquipmentSlot.values()) if (slot.ordinal() < items.size()) setItemSlot(slot, ItemStack.of(items.getCompound(slot.ordinal())));
        if (tag.contains("Leash", 10)) leashHolderId = tag.getCompound("Leash").getUUID("UUID");
    }
}

// Stand-in for Minecraft's LivingEntity: health, attributes, mob effects, equipment, brain, hurt and death.
package net.minecraft.world.entity;

import com.mojang.serialization.Dynamic;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    protected Brain<?> brain;
    private float health;
    protected boolean dead, jumping;
    public int hurtTime, deathTime;
    public float yBodyRot, yHeadRot, xxa, yya, zza;
    public boolean swinging;
    public float attackAnim;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    @Nullable protected Player lastHurtByPlayer;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private float speed;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        blocksBuilding = true;
        health = getMaxHealth();
        brain = makeBrain(new Dynamic<>(NbtOps.INSTANCE, new CompoundTag()));
    }

    public static AttributeSupplier.Builder createLivingAttributes() { return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR); }
    @Override protected void defineSynchedData() {}

    protected Brain.Provider<?> brainProvider() { return Brain.provider(List.of(), List.of()); }
    protected Brain<?> makeBrain(Dynamic<?> dynamic) { return brainProvider().makeBrain(dynamic); }
    public Brain<?> getBrain() { return brain; }

    @Nullable public AttributeInstance getAttribute(Attribute attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public float getSpeed() { return speed; }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public void heal(float amount) { if (getHealth() > 0) setHealth(getHealth() + amount); }
    public boolean isDeadOrDying() { return getHealth() <= 0; }
    @Override public boolean isAlive() { return !isRemoved() && getHealth() > 0; }
    public boolean isBaby() { return false; }
    public MobType getMobType() { return MobType.UNDEFINED; }
    public boolean canBreatheUnderwater() { return false; }
    public boolean isSensitiveToWater() { return false; }
    public boolean canAttack(LivingEntity target) { return !(target instanceof Player p && (p.isCreative() || p.isSpectator())) && target.isAlive(); }
    public boolean isSleeping() { return false; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Unlike Minecraft, a hit during the last ten invulnerable ticks is refused outright
        // rather than dealing only its excess over the previous hit.
        if (isInvulnerableTo(source) || level().isClientSide || isDeadOrDying() || invulnerableTime > 10 || source.is(net.minecraft.tags.DamageTypeTags.IS_FIRE) && hasEffect(net.minecraft.world.effect.MobEffects.FIRE_RESISTANCE)) return false;
        invulnerableTime = 20;
        hurtTime = 10;
        float dealt = getDamageAfterMagicAbsorb(source, amount);
        if (dealt != 0) setHealth(getHealth() - dealt);
        if (source.getEntity() instanceof Player p) lastHurtByPlayer = p;
        if (source.getEntity() instanceof LivingEntity attacker) net.minecraft.world.item.enchantment.EnchantmentHelper.doPostHurtEffects(this, attacker);
        if (isDeadOrDying() && !checkTotemDeathProtection(source)) die(source);
        return true;
    }
    /**
     * Returns the damage unchanged; Minecraft's version cuts it for Resistance and protection
     * enchantments, and armor reduction is also skipped here.
     */
    protected float getDamageAfterMagicAbsorb(DamageSource source, float amount) { return amount; }
    /**
     * Always false here; Minecraft's version consumes a held totem to survive.
     */
    private boolean checkTotemDeathProtection(DamageSource source) { return false; }
    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        dead = true;
        // Removed at once here; Minecraft keeps the body for a 20-tick death animation before
        // removing it.
        if (!level().isClientSide) { dropCustomDeathLoot(source, 0, lastHurtByPlayer != null); level().broadcastEntityEvent(this, (byte) 3); }
        remove(RemovalReason.KILLED);
    }
    protected void dropCustomDeathLoot(DamageSource source, int looting, boolean recentlyHit) {}
    @Nullable protected SoundEvent getHurtSound(DamageSource source) { return null; }
    @Nullable protected SoundEvent getDeathSound() { return null; }
    /**
     * Jump Boost is not subtracted from the fall height as it is in Minecraft.
     */
    @Override public boolean causeFallDamage(float distance, float multiplier, DamageSource source) { int dmg = (int) Math.ceil((distance - 3.0F) * multiplier); return dmg > 0 && hurt(source, dmg); }

    public boolean addEffect(MobEffectInstance instance) { return addEffect(instance, null); }
    public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
        MobEffectInstance old = activeEffects.get(instance.getEffect());
        if (old != null) return old.update(instance);
        activeEffects.put(instance.getEffect(), instance);
        instance.getEffect().onEffectStarted(this, instance.getAmplifier());
        return true;
    }
    public boolean hasEffect(MobEffect effect) { return activeEffects.containsKey(effect); }
    @Nullable public MobEffectInstance getEffect(MobEffect effect) { return activeEffects.get(effect); }
    public boolean removeEffect(MobEffect effect) { return activeEffects.remove(effect) != null; }
    public boolean removeAllEffects() { boolean any = !activeEffects.isEmpty(); activeEffects.clear(); return any; }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public boolean isHolding(java.util.function.Predicate<ItemStack> test) { return test.test(getMainHandItem()) || test.test(getOffhandItem()); }
    public Iterable<ItemStack> getAllSlots() { List<ItemStack> l = new ArrayList<>(); for (EquipmentSlot s : EquipmentSlot.values()) l.add(getItemBySlot(s)); return l; }
    public Iterable<ItemStack> getArmorSlots() { return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS), getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD)); }
    /**
     * Fixed to RIGHT; Minecraft's LivingEntity leaves this abstract.
     */
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }
    public float getAttackAnim(float partialTick) { return attackAnim; }
    /**
     * Always sends event 47; Minecraft sends a distinct event for each slot.
     */
    public void broadcastBreakEvent(EquipmentSlot slot) { level().broadcastEntityEvent(this, (byte) 47); }
    public void broadcastBreakEvent(InteractionHand hand) { broadcastBreakEvent(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    public void startUsingItem(InteractionHand hand) { ItemStack s = getItemInHand(hand); if (!s.isEmpty() && !isUsingItem()) { useItem = s; useItemRemaining = s.getUseDuration(); usedHand = hand; } }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
    /** The user lets go: the item hears how many ticks were left. */
    public void releaseUsingItem() { if (!useItem.isEmpty()) useItem.releaseUsing(level(), this, useItemRemaining); stopUsingItem(); }
    /** A tick of use: stops if the hand no longer holds the item, else counts down and finishes the use at zero. */
    protected void updatingUsingItem() {
        if (!isUsingItem()) return;
        if (!getItemInHand(usedHand).is(useItem.getItem())) { stopUsingItem(); return; }
        useItem = getItemInHand(usedHand);
        if (useItemRemaining > 0) useItem.onUseTick(level(), this, useItemRemaining);
        if (--useItemRemaining == 0 && !level().isClientSide) completeUsingItem();
    }
    protected void completeUsingItem() {
        ItemStack result = useItem.finishUsingItem(level(), this);
        if (result != useItem) setItemInHand(usedHand, result);
        stopUsingItem();
    }
    public ItemStack getUseItem() { return useItem; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }
    public InteractionHand getUsedItemHand() { return usedHand; }
    /**
     * Always 0; Minecraft counts the ticks spent gliding.
     */
    public int getFallFlyingTicks() { return 0; }
    public ItemStack getProjectile(ItemStack weapon) { return ItemStack.EMPTY; }
    public ItemStack eat(Level level, ItemStack stack) {
        net.minecraft.world.food.FoodProperties food = stack.getItem().getFoodProperties();
        if (food != null) {
            if (!level.isClientSide) for (var pair : food.getEffects()) if (random.nextFloat() < pair.getSecond()) addEffect(new MobEffectInstance(pair.getFirst()));
            stack.shrink(1);
        }
        return stack;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (hurtTime > 0) --hurtTime;
        if (!level().isClientSide) activeEffects.values().removeIf(e -> !e.tick(this));
    }
    @Override public void handleEntityEvent(byte id) { super.handleEntityEvent(id); }
    /**
     * Also ticks the curios inventory, which Minecraft's own tick does not.
     */
    @Override public void tick() { super.tick(); updatingUsingItem(); if (!isRemoved()) aiStep(); top.theillusivec4.curios.api.CuriosApi.getCuriosInventory(this).ifPresent(c -> c.tick()); }
    public void aiStep() {
        if (isImmobile()) { jumping = false; xxa = zza = 0; }
        else if (!level().isClientSide) serverAiStep();
        travel(new Vec3(xxa, yya, zza));
    }
    protected void serverAiStep() {}
    protected boolean isImmobile() { return isDeadOrDying(); }
    /**
     * Only fixed gravity and drag; the input vector, fluids, block friction and movement speed are
     * ignored, unlike Minecraft.
     */
    public void travel(Vec3 input) {
        Vec3 m = getDeltaMovement();
        if (!isNoGravity() && !onGround()) m = m.add(0, -0.08, 0);
        setDeltaMovement(m);
        if (m.lengthSqr() > 1.0E-7) move(MoverType.SELF, m);
        setDeltaMovement(getDeltaMovement().multiply(0.91, 0.98, 0.91));
    }
    protected void pushEntities() {}
    protected void doPush(Entity entity) { entity.push(this); }
    @Override public boolean isPushable() { return isAlive() && !isSpectator(); }
    @Override public boolean isPickable() { return !isRemoved(); }
    @Override public float getYHeadRot() { return yHeadRot; }
    protected float getStandingEyeHeight(Pose pose, EntityDimensions dimensions) { return dimensions.height * 0.85F; }
    @Override protected final float getEyeHeight(Pose pose, EntityDimensions dimensions) { return getStandingEyeHeight(pose, dimensions); }
    /**
     * Same level suffices here; Minecraft also casts a ray that blocks stop.
     */
    public boolean hasLineOfSight(Entity other) { return other.level() == level(); }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", getHealth());
        ListTag effects = new ListTag();
        for (MobEffectInstance inst : activeEffects.values()) effects.add(inst.save(new CompoundTag()));
        if (!effects.isEmpty()) tag.put("active_effects", effects);
    }
    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health", 99)) health = tag.getFloat("Health");
        ListTag effects = tag.getList("active_effects", 10);
        for (int i = 0; i < effects.size(); i++) { MobEffectInstance inst = MobEffectInstance.load(effects.getCompound(i)); if (inst != null) activeEffects.put(inst.getEffect(), inst); }
    }
}

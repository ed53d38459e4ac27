// Stand-in for Minecraft's Player: inventory, abilities, main arm, food, menus, stats, cooldowns and the hand slots it keeps in its inventory.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    protected FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final GameProfile gameProfile;
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    public int totalExperience;
    private int nextMenuId;
    private net.minecraft.world.entity.HumanoidArm mainArm = net.minecraft.world.entity.HumanoidArm.RIGHT;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = profile;
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide, this);
        this.containerMenu = inventoryMenu;
        moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, yRot, 0.0F);
    }

    /**
     * Minecraft also adds ATTACK_SPEED and LUCK.
     */
    public static AttributeSupplier.Builder createAttributes() { return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0D).add(Attributes.MOVEMENT_SPEED, 0.1F); }
    public abstract boolean isSpectator();
    public abstract boolean isCreative();
    public GameProfile getGameProfile() { return gameProfile; }
    @Override public Component getName() { return Component.literal(gameProfile.getName()); }
    @Override public String getScoreboardName() { return gameProfile.getName(); }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    @Override public net.minecraft.world.entity.HumanoidArm getMainArm() { return mainArm; }
    public void setMainArm(net.minecraft.world.entity.HumanoidArm arm) { mainArm = arm; }
    public FoodData getFoodData() { return foodData; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public boolean canEat(boolean ignoreHunger) { return abilities.invulnerable || ignoreHunger || foodData.needsFood(); }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    /**
     * Always false here. Minecraft reads the player's synced skin-part settings.
     */
    public boolean isModelPartShown(PlayerModelPart part) { return false; }
    public void sendSystemMessage(Component message) {}

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) { case MAINHAND -> inventory.getSelected(); case OFFHAND -> inventory.offhand.get(0); default -> inventory.armor.get(slot.getIndex()); };
    }
    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) { case MAINHAND -> inventory.setItem(inventory.selected, stack); case OFFHAND -> inventory.offhand.set(0, stack); default -> inventory.armor.set(slot.getIndex(), stack); }
    }
    @Override public void tick() { super.tick(); cooldowns.tick(); }
    @Override public void aiStep() { super.aiStep(); if (!isSpectator()) for (net.minecraft.world.entity.Entity e : level().getEntities(this, getBoundingBox().inflate(1.0, 0.5, 1.0), e -> !e.isRemoved())) e.playerTouch(this); }
    /**
     * Deals flat ATTACK_DAMAGE plus Fire Aspect only. Minecraft also scales damage by attack
     * cooldown and adds enchantment damage, critical hits, knockback and sweeping.
     */
    public void attack(net.minecraft.world.entity.Entity target) {
        int fire = net.minecraft.world.item.enchantment.EnchantmentHelper.getFireAspect(this);
        if (fire > 0) target.setSecondsOnFire(fire * 4);
        target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }
    @Override public ItemStack eat(Level level, ItemStack stack) { if (stack.isEdible()) foodData.eat(stack.getItem().getFoodProperties().getNutrition(), stack.getItem().getFoodProperties().getSaturationModifier()); return super.eat(level, stack); }
    @Override
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof net.minecraft.world.item.ProjectileWeaponItem w)) return ItemStack.EMPTY;
        var held = w.getSupportedHeldProjectiles();
        if (held.test(getOffhandItem())) return getOffhandItem();
        if (held.test(getMainHandItem())) return getMainHandItem();
        for (int i = 0; i < inventory.getContainerSize(); i++) if (w.getAllSupportedProjectiles().test(inventory.getItem(i))) return inventory.getItem(i);
        return abilities.instabuild ? new ItemStack(net.minecraft.world.item.Items.ARROW) : ItemStack.EMPTY;
    }

    /**
     * Minecraft's base Player returns empty, and ServerPlayer opens the menu, also closing any
     * open one and telling the client. Ids cycle from 1 to 100: after 100, 100 % 100 + 1 gives 1.
     */
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        nextMenuId = nextMenuId % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(nextMenuId, inventory, this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        return OptionalInt.of(nextMenuId);
    }
    public void closeContainer() { containerMenu = inventoryMenu; }

    public void awardStat(Stat<?> stat) { awardStat(stat, 1); }
    public void awardStat(Stat<?> stat, int amount) {}
    public void awardStat(ResourceLocation id) { awardStat(Stats.CUSTOM.get(id)); }
    public void awardStat(ResourceLocation id, int amount) { awardStat(Stats.CUSTOM.get(id), amount); }

    /**
     * Minecraft's version here instead consults the drowning, fall, fire and freeze damage game
     * rules.
     */
    @Override public boolean isInvulnerableTo(DamageSource source) { return super.isInvulnerableTo(source) || abilities.invulnerable && !source.is(net.minecraft.world.damagesource.DamageTypes.GENERIC_KILL); }
    @Override public boolean causeFallDamage(float distance, float multiplier, DamageSource source) { return !abilities.mayfly && super.causeFallDamage(distance, multiplier, source); }
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        net.minecraft.nbt.ListTag inv = new net.minecraft.nbt.ListTag();
        // Armour and offhand are written as slots 36 to 40. Minecraft numbers them 100 to 103 and
        // 150, and the load below skips those numbers.
        for (int i = 0; i < inventory.getContainerSize(); i++) { ItemStack s = inventory.getItem(i); if (!s.isEmpty()) { CompoundTag t = new CompoundTag(); t.putByte("Slot", (byte) i); inv.add(s.save(t)); } }
        tag.put("Inventory", inv);
        tag.putInt("SelectedItemSlot", inventory.selected);
        tag.putInt("XpTotal", totalExperience);
        foodData.addAdditionalSaveData(tag);
    }
    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        net.minecraft.nbt.ListTag inv = tag.getList("Inventory", 10);
        inventory.clearContent();
        for (int i = 0; i < inv.size(); i++) { CompoundTag t = inv.getCompound(i); int slot = t.getByte("Slot") & 255; if (slot < inventory.getContainerSize()) inventory.setItem(slot, ItemStack.of(t)); }
        inventory.selected = tag.getInt("SelectedItemSlot");
        totalExperience = tag.getInt("XpTotal");
        foodData.readAdditionalSaveData(tag);
    }
}

// Stand-in for Minecraft's ItemStack: an item, a count and an optional NBT tag (damage, enchantments, name live in the tag).
package net.minecraft.world.item;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    /**
     * Unlike Minecraft's codec, this one drops the NBT tag field and treats a missing Count as 1.
     */
    public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(i -> i.group(BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStack::getItem), Codec.INT.optionalFieldOf("Count", 1).forGetter(ItemStack::getCount)).apply(i, ItemStack::new));
    public static final Codec<ItemStack> ITEM_WITH_COUNT_CODEC = RecordCodecBuilder.create(i -> i.group(BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(ItemStack::getItem), Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount)).apply(i, ItemStack::new));
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(Holder<Item> item) { this(item.value(), 1); }
    public ItemStack(@Nullable ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

    /**
     * Minecraft logs and returns EMPTY when the tag cannot be read; here such failures surface as
     * exceptions.
     */
    public static ItemStack of(CompoundTag nbt) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation(nbt.getString("id"))), nbt.getByte("Count"));
        if (nbt.contains("tag", Tag.TAG_COMPOUND)) stack.tag = nbt.getCompound("tag").copy();
        return stack;
    }
    public CompoundTag save(CompoundTag nbt) {
        nbt.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        nbt.putByte("Count", (byte) count);
        if (tag != null) nbt.put("tag", tag.copy());
        return nbt;
    }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public ItemStack split(int n) { int k = Math.min(n, getCount()); ItemStack part = copyWithCount(k); shrink(k); return part; }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, n);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }
    public int getMaxStackSize() { return getItem().getMaxStackSize(); }
    /**
     * Minecraft lets an undamaged damageable item stack; here any damageable item is unstackable.
     */
    public boolean isStackable() { return getMaxStackSize() > 1 && !isDamageableItem(); }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(Holder<Item> holder) { return getItem() == holder.value(); }
    public boolean is(TagKey<Item> key) { return BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(key); }
    public boolean is(Predicate<Holder<Item>> predicate) { return predicate.test(BuiltInRegistries.ITEM.wrapAsHolder(getItem())); }
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || Objects.equals(a.tag, b.tag)); }
    public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameTags(a, b); }
    @Nullable public CompoundTag getTag() { return tag; }
    public boolean hasTag() { return !isEmpty() && tag != null && !tag.isEmpty(); }
    public void setTag(@Nullable CompoundTag tag) { this.tag = tag; }
    public CompoundTag getOrCreateTag() { if (tag == null) tag = new CompoundTag(); return tag; }
    public CompoundTag getOrCreateTagElement(String key) {
        if (!getOrCreateTag().contains(key, Tag.TAG_COMPOUND)) tag.put(key, new CompoundTag());
        return tag.getCompound(key);
    }
    @Nullable public CompoundTag getTagElement(String key) { return tag != null && tag.contains(key, Tag.TAG_COMPOUND) ? tag.getCompound(key) : null; }
    public boolean isDamageableItem() { return !isEmpty() && getItem().canBeDepleted() && (tag == null || !tag.getBoolean("Unbreakable")); }
    public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }
    public int getDamageValue() { return tag == null ? 0 : tag.getInt("Damage"); }
    public void setDamageValue(int damage) { getOrCreateTag().putInt("Damage", Math.max(0, damage)); }
    public int getMaxDamage() { return getItem().getMaxDamage(); }
    public <T extends LivingEntity> void hurtAndBreak(int amount, T user, Consumer<T> onBroken) {
        // Unlike Minecraft, this also runs on the client, ignores Unbreaking and awards no break
        // stat.
        if (!isDamageableItem() || user instanceof Player player && player.getAbilities().instabuild) return;
        setDamageValue(getDamageValue() + amount);
        if (getDamageValue() >= getMaxDamage()) { onBroken.accept(user); shrink(1); setDamageValue(0); }
    }
    public ListTag getEnchantmentTags() { return tag != null ? tag.getList("Enchantments", Tag.TAG_COMPOUND) : new ListTag(); }
    /**
     * Minecraft removes an unparsable custom name and falls back to the item name; here bad JSON
     * throws.
     */
    public Component getHoverName() { return hasCustomHoverName() ? ComponentSerialization.fromJson(JsonParser.parseString(getTagElement("display").getString("Name"))) : getItem().getName(this); }
    public ItemStack setHoverName(@Nullable Component name) {
        if (name != null) getOrCreateTagElement("display").putString("Name", ComponentSerialization.toJson(name).toString());
        else if (hasCustomHoverName()) getTagElement("display").remove("Name");
        return this;
    }
    public boolean hasCustomHoverName() { CompoundTag d = getTagElement("display"); return d != null && d.contains("Name", Tag.TAG_STRING); }
    /**
     * Minecraft wraps the name in brackets with rarity colour, italics for custom names and a
     * hover event; here it is the plain hover name.
     */
    public Component getDisplayName() { return getHoverName(); }
    public void hideTooltipPart(TooltipPart part) { getOrCreateTag().putInt("HideFlags", getOrCreateTag().getInt("HideFlags") | 1 << part.ordinal()); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    /**
     * Minecraft also refuses use in adventure mode without a CanPlaceOn match and awards the used
     * stat; this stub only delegates.
     */
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { getItem().releaseUsing(this, level, entity, timeLeft); }
    public void onUseTick(Level level, LivingEntity entity, int remaining) { getItem().onUseTick(level, entity, this, remaining); }
    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) { return getItem().interactLivingEntity(this, player, target, hand); }
    public int getUseDuration() { return getItem().getUseDuration(this); }
    public UseAnim getUseAnimation() { return getItem().getUseAnimation(this); }
    public boolean isEdible() { return getItem().isEdible(); }
    @Override public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }

    public enum TooltipPart { ENCHANTMENTS, MODIFIERS, UNBREAKABLE, CAN_DESTROY, CAN_PLACE, ADDITIONAL, DYE, UPGRADES }
}

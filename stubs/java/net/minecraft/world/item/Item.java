// Stand-in for Minecraft's Item: an item type with its properties and the use hooks the mod overrides.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.flag.FeatureElement;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike, FeatureElement {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize, maxDamage;
    private final Rarity rarity;
    @Nullable private final FoodProperties food;
    private final FeatureFlagSet requiredFeatures;

    public Item(Properties p) { maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; rarity = p.rarity; food = p.food; requiredFeatures = p.requiredFeatures; }

    @Override public Item asItem() { return this; }
    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }
    public boolean canBeDepleted() { return maxDamage > 0; }
    public boolean isEdible() { return food != null; }
    @Nullable public FoodProperties getFoodProperties() { return food; }
    @Override public FeatureFlagSet requiredFeatures() { return requiredFeatures; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
    public String getDescriptionId() { return "item." + BuiltInRegistries.ITEM.getKey(this).toLanguageKey(); }
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!isEdible()) return InteractionResultHolder.pass(stack);
        if (!player.canEat(food.canAlwaysEat())) return InteractionResultHolder.fail(stack);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return isEdible() ? entity.eat(level, stack) : stack; }
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingTicks) {}
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
    public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
    public int getUseDuration(ItemStack stack) { return isEdible() ? (food.isFastFood() ? 16 : 32) : 0; }
    public UseAnim getUseAnimation(ItemStack stack) { return isEdible() ? UseAnim.EAT : UseAnim.NONE; }
    public boolean isBarVisible(ItemStack stack) { return stack.isDamaged(); }
    public int getBarWidth(ItemStack stack) { return Math.round(13.0F - stack.getDamageValue() * 13.0F / maxDamage); }
    /**
     * Always white here; Minecraft's Item shades the bar from green to red as damage grows.
     */
    public int getBarColor(ItemStack stack) { return 0xFFFFFF; }
    protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluid) {
        Vec3 eye = player.getEyePosition();
        return level.clip(new ClipContext(eye, eye.add(player.getViewVector(1.0F).scale(5.0D)), ClipContext.Block.OUTLINE, fluid, player));
    }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Rarity rarity = Rarity.COMMON;
        FoodProperties food;
        FeatureFlagSet requiredFeatures = FeatureFlags.DEFAULT_FLAGS;

        public Properties food(FoodProperties food) { this.food = food; return this; }
        /**
         * No check against durability; Minecraft's throws when stacksTo is called after durability
         * is set.
         */
        public Properties stacksTo(int size) { maxStackSize = size; return this; }
        public Properties durability(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        /**
         * The item is ignored here, unlike Minecraft's, which stores it as the crafting remainder.
         */
        public Properties craftRemainder(Item item) { return this; }
        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }
        /**
         * Ignored here, unlike Minecraft's, which makes the item survive fire and lava.
         */
        public Properties fireResistant() { return this; }
        public Properties requiredFeatures(FeatureFlag... flags) { requiredFeatures = FeatureFlags.REGISTRY.subset(flags); return this; }
    }
}

/*
 * Declares items and item tag keys under the multiverse namespace through one deferred register,
 * then hooks those items into vanilla systems once the registries are filled. The static
 * DeferredItem fields only queue suppliers. register(IEventBus) must attach REGISTER to the mod
 * bus before those suppliers run and before any .get() on the holders can return an item. On
 * common setup, work queued for the main thread maps block items to their blocks, then adds
 * compost chances, brewing mixes and dispenser behaviors, in that order, because the compost step
 * relies on the block mapping done just before it. registerClient, which runs only on the client,
 * attaches model override predicates that read stack tags, use timing, ammo and entity ids.
 */
package com.quadanix.multiverse.world.item;

import com.quadanix.multiverse.client.renderer.item.MultiverseItemPropertyFunction;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.core.dispenser.MVBoatDispenseItemBehavior;
import com.quadanix.multiverse.sounds.MultiverseSoundEvents;
import com.quadanix.multiverse.world.effect.MultiverseMobEffects;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.entity.projectile.MossBall;
import com.quadanix.multiverse.world.entity.projectile.ThrownBlazingLantern;
import com.quadanix.multiverse.world.entity.projectile.WaterBall;
import com.quadanix.multiverse.world.entity.vehicle.MVBoat;
import com.quadanix.multiverse.world.flag.MultiverseFeatureFlags;
import com.quadanix.multiverse.world.item.alchemy.MultiversePotions;
import com.quadanix.multiverse.world.item.armortrim.MultiverseTrimPatterns;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.core.dispenser.OptionalDispenseItemBehavior;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.HoneyBottleItem;
import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.MushroomBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SeagrassBlock;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MultiverseItems
{
	/**
	 * Every item and tag key below is created under the multiverse namespace. Setup later picks
	 * out block items by this same namespace string, so the two strings must stay equal.
	 */
	public static final DeferredRegister.Items REGISTER = DeferredRegister.createItems("multiverse");

	/**
	 * Item tag keys only: which items belong to each tag comes from tag data, not from this class.
	 * Each key takes REGISTER's namespace and the item registry.
	 */
	public static class Tags
	{
		public static final TagKey<Item> ASHEN_LOGS = MultiverseItems.REGISTER.createTagKey("ashen_logs");
		public static final TagKey<Item> ASSACU_LOGS = MultiverseItems.REGISTER.createTagKey("assacu_logs");
		public static final TagKey<Item> BEAVER_FOOD = MultiverseItems.REGISTER.createTagKey("beaver_food");
		public static final TagKey<Item> GLEAM_LOGS = MultiverseItems.REGISTER.createTagKey("gleam_logs");
		public static final TagKey<Item> JACARANDA_LOGS = MultiverseItems.REGISTER.createTagKey("jacaranda_logs");
		public static final TagKey<Item> MULCH_ITEMS = MultiverseItems.REGISTER.createTagKey("mulch_items");
		public static final TagKey<Item> MULTIVERSE_FLOWERS = MultiverseItems.REGISTER.createTagKey("multiverse_flowers");
		public static final TagKey<Item> PERVADIUM_ORES = MultiverseItems.REGISTER.createTagKey("pervadium_ores");
		public static final TagKey<Item> PYROTITE_ARMOR = MultiverseItems.REGISTER.createTagKey("pyrotite_armor");
		public static final TagKey<Item> PYROTITE_ORES = MultiverseItems.REGISTER.createTagKey("pyrotite_ores");
		public static final TagKey<Item> PYROTITE_TOOLS = MultiverseItems.REGISTER.createTagKey("pyrotite_tools");
		public static final TagKey<Item> SHROOMER_BARTERING_ITEMS = MultiverseItems.REGISTER.createTagKey("shroomer_bartering_items");
		public static final TagKey<Item> WOODEN_BEAVER_FOOD = MultiverseItems.REGISTER.createTagKey("wooden_beaver_food");
		/**
		 * A slash in the name gives a nested tag path, so the small and large keys sit under
		 * wooden_beaver_food/ in the multiverse namespace.
		 */
		public static final TagKey<Item> WOODEN_BEAVER_FOOD_SMALL = MultiverseItems.REGISTER.createTagKey("wooden_beaver_food/small");
		public static final TagKey<Item> WOODEN_BEAVER_FOOD_LARGE = MultiverseItems.REGISTER.createTagKey("wooden_beaver_food/large");
		public static final TagKey<Item> WOODEN_TOOLS = MultiverseItems.REGISTER.createTagKey("wooden_tools");
		public static final TagKey<Item> RAVAGER_ARMOR = MultiverseItems.REGISTER.createTagKey("ravager_armor");
	}

	/**
	 * stacksTo(1) keeps each hopper in its own slot; what the item does on use lives in
	 * WorldHopperItem.
	 */
	public static final DeferredItem<Item> WORLD_HOPPER = register("world_hopper", () -> new WorldHopperItem(new Item.Properties().stacksTo(1)));
	/**
	 * Stacks to 16. registerClient gives it a dimension predicate that reads TargetDimension from
	 * the stack tag, and stacks only merge when their tags are equal, so pearls with different
	 * targets stay apart.
	 */
	public static final DeferredItem<Item> DIMENSIONAL_PEARL = register("dimensional_pearl", () -> new DimensionalPearlItem(new Item.Properties().stacksTo(16)));
	/**
	 * Fire resistant and unstackable. Its filled model value comes straight from
	 * BagOfHoldingItem.getFullnessDisplay in registerClient.
	 */
	public static final DeferredItem<Item> BAG_OF_HOLDING = register("bag_of_holding", () -> new BagOfHoldingItem(new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.UNCOMMON)));
	/**
	 * durability(...) also limits the stack size to one. The bow takes 576 uses and the crossbow
	 * on the next line takes 698.
	 */
	public static final DeferredItem<Item> PLATED_BOW = register("plated_bow", () -> new PlatedBowItem(new Item.Properties().durability(576)));
	public static final DeferredItem<Item> PLATED_CROSSBOW = register("plated_crossbow", () -> new PlatedCrossbowItem(new Item.Properties().durability(698)));
	public static final DeferredItem<Item> PLATING_UPGRADE_SMITHING_TEMPLATE = register("plating_upgrade_smithing_template", PlatingUpgradeSmithingTemplateItem::new);
	/**
	 * Eating grants WELL_FED for 20 * 20 = 400 ticks, which is 20 seconds at 20 ticks per second,
	 * at amplifier 0 with both boolean flags false. The 1.0F chance means every meal applies it.
	 * BowlFoodItem hands back a bowl after eating.
	 */
	public static final DeferredItem<Item> MUSHROOM_PLATTER = register("mushroom_platter", () -> new BowlFoodItem(new Item.Properties().food(new FoodProperties.Builder().nutrition(10).saturationMod(0.6F).effect(new MobEffectInstance(MultiverseMobEffects.WELL_FED.get(), 20 * 20, 0, false, false), 1.0F).build()).stacksTo(1).rarity(Rarity.UNCOMMON)));
	/**
	 * Durability 256. Its pull, pulling and projectile model values are computed in
	 * registerClient.
	 */
	public static final DeferredItem<Item> SLINGSHOT = register("slingshot", () -> new SlingshotItem(new Item.Properties().durability(256)));
	/**
	 * A plain item with no use of its own. Setup registers a dispenser behavior that fires it as a
	 * MossBall projectile.
	 */
	public static final DeferredItem<Item> MOSS_BALL = register("moss_ball", () -> new Item(new Item.Properties()));
	/**
	 * Using a jar in crafting leaves a glass bottle in the grid. Setup adds the jar as the
	 * ingredient that turns awkward potions into glowing ones, and registerClient derives its
	 * fireflies model value from the Count tag.
	 */
	public static final DeferredItem<Item> FIREFLY_JAR = register("firefly_jar", () -> new FireflyJarItem(new Item.Properties().stacksTo(1).craftRemainder(Items.GLASS_BOTTLE)));
	public static final DeferredItem<Item> CLUCKSHROOM_EGG = register("cluckshroom_egg", () -> new CluckshroomEggItem(new Item.Properties().stacksTo(16)));
	public static final DeferredItem<Item> REGAL_TIGER_FUR = register("regal_tiger_fur", () -> new Item(new Item.Properties()));
	/**
	 * The supplier calls MultiverseBlocks.REGAL_TIGER_CARPET.get(). That only resolves because
	 * suppliers run when the item registry fills, after the block entries exist.
	 */
	public static final DeferredItem<Item> REGAL_TIGER_CARPET = register("regal_tiger_carpet", () -> new RegalTigerCarpetItem(MultiverseBlocks.REGAL_TIGER_CARPET.get(), new Item.Properties()));
	public static final DeferredItem<Item> SAWDUST = register("sawdust", () -> new Item(new Item.Properties()));

	/**
	 * SignItem takes properties first, then the standing and wall sign blocks. HangingSignItem on
	 * the next line takes the hanging and wall hanging blocks first and properties last.
	 */
	public static final DeferredItem<Item> ASHEN_SIGN = register("ashen_sign", () -> new SignItem(new Item.Properties().stacksTo(16), MultiverseBlocks.ASHEN_SIGN.get(), MultiverseBlocks.ASHEN_WALL_SIGN.get()));
	public static final DeferredItem<Item> ASHEN_HANGING_SIGN = register("ashen_hanging_sign", () -> new HangingSignItem(MultiverseBlocks.ASHEN_HANGING_SIGN.get(), MultiverseBlocks.ASHEN_WALL_HANGING_SIGN.get(), new Item.Properties().stacksTo(16)));

	/**
	 * The boolean picks the chest variant: false here, true for the chest boat on the next line.
	 * Setup registers an MVBoatDispenseItemBehavior with the same type and flag for each boat
	 * item.
	 */
	public static final DeferredItem<Item> ASHEN_BOAT = register("ashen_boat", () -> new MVBoatItem(false, MVBoat.Type.ASHEN, new Item.Properties().stacksTo(1)));
	public static final DeferredItem<Item> ASHEN_CHEST_BOAT = register("ashen_chest_boat", () -> new MVBoatItem(true, MVBoat.Type.ASHEN, new Item.Properties().stacksTo(1)));

	/**
	 * fireResistant keeps a dropped item from burning in fire or lava. All pyrotite materials,
	 * tools, armor and horse armor below set it, while none of the pervadium items do.
	 */
	public static final DeferredItem<Item> PYROTITE_INGOT = register("pyrotite_ingot", () -> new Item(new Item.Properties().fireResistant()));
	public static final DeferredItem<Item> RAW_PYROTITE = register("raw_pyrotite", () -> new Item(new Item.Properties().fireResistant()));
	/**
	 * The number pair after the tier is the attack damage bonus added to the tier's damage, then
	 * the attack speed modifier. The same pairs (3, -2.4), (1.5, -3.0), (1, -2.8), (5.0, -3.0) and
	 * (-4, 0.0) repeat for the pervadium set.
	 */
	public static final DeferredItem<Item> PYROTITE_SWORD = register("pyrotite_sword", () -> new SwordItem(MultiverseTiers.PYROTITE, 3, -2.4F, new Item.Properties().fireResistant()));
	public static final DeferredItem<Item> PYROTITE_SHOVEL = register("pyrotite_shovel", () -> new ShovelItem(MultiverseTiers.PYROTITE, 1.5F, -3.0F, new Item.Properties().fireResistant()));
	public static final DeferredItem<Item> PYROTITE_PICKAXE = register("pyrotite_pickaxe", () -> new PickaxeItem(MultiverseTiers.PYROTITE, 1, -2.8F, new Item.Properties().fireResistant()));
	public static final DeferredItem<Item> PYROTITE_AXE = register("pyrotite_axe", () -> new AxeItem(MultiverseTiers.PYROTITE, 5.0F, -3.0F, new Item.Properties().fireResistant()));
	public static final DeferredItem<Item> PYROTITE_HOE = register("pyrotite_hoe", () -> new HoeItem(MultiverseTiers.PYROTITE, -4, 0.0F, new Item.Properties().fireResistant()));
	public static final DeferredItem<Item> PYROTITE_HELMET = register("pyrotite_helmet", () -> new ArmorItem(MultiverseArmorMaterials.PYROTITE, ArmorItem.Type.HELMET, new Item.Properties().fireResistant()));
	public static final DeferredItem<Item> PYROTITE_CHESTPLATE = register("pyrotite_chestplate", () -> new ArmorItem(MultiverseArmorMaterials.PYROTITE, ArmorItem.Type.CHESTPLATE, new Item.Properties().fireResistant()));
	public static final DeferredItem<Item> PYROTITE_LEGGINGS = register("pyrotite_leggings", () -> new ArmorItem(MultiverseArmorMaterials.PYROTITE, ArmorItem.Type.LEGGINGS, new Item.Properties().fireResistant()));
	public static final DeferredItem<Item> PYROTITE_BOOTS = register("pyrotite_boots", () -> new ArmorItem(MultiverseArmorMaterials.PYROTITE, ArmorItem.Type.BOOTS, new Item.Properties().fireResistant()));
	/**
	 * Stacks to one. Setup gives this item, the pervadium and the netherite horse armor one shared
	 * dispenser behavior that equips a tamed horse in front of the dispenser.
	 */
	public static final DeferredItem<Item> PYROTITE_HORSE_ARMOR = register("pyrotite_horse_armor", () -> new CustomHorseArmorItem(15, "multiverse:pyrotite", new Item.Properties().stacksTo(1).fireResistant()));
	public static final DeferredItem<Item> SULFUR_CRYSTAL = register("sulfur_crystal", () -> new Item(new Item.Properties()));
	public static final DeferredItem<Item> PYROTITE_UPGRADE_SMITHING_TEMPLATE = register("pyrotite_upgrade_smithing_template", PyrotiteUpgradeSmithingTemplateItem::new);
	/**
	 * Each armor trim template is built from a trim pattern key in MultiverseTrimPatterns.
	 */
	public static final DeferredItem<Item> TANGLED_ARMOR_TRIM_SMITHING_TEMPLATE = register("tangled_armor_trim_smithing_template", () -> new MultiverseArmorTrimSmithingTemplateItem(MultiverseTrimPatterns.TANGLED));
	public static final DeferredItem<Item> TOMB_ARMOR_TRIM_SMITHING_TEMPLATE = register("tomb_armor_trim_smithing_template", () -> new MultiverseArmorTrimSmithingTemplateItem(MultiverseTrimPatterns.TOMB));

	/**
	 * Uses Foods.APPLE, so it restores exactly what an apple does.
	 */
	public static final DeferredItem<Item> ASHEN_BERRY = register("ashen_berry", () -> new AshenBerryItem(new Item.Properties().food(Foods.APPLE)));

	public static final DeferredItem<Item> CANE_CHILI = register("cane_chili", () -> new Item(new Item.Properties().fireResistant()));
	public static final DeferredItem<Item> SALAMANDRA_CHOP = register("salamandra_chop", () -> new Item(new Item.Properties().food(Foods.PORKCHOP)));
	public static final DeferredItem<Item> COOKED_SALAMANDRA_CHOP = register("cooked_salamandra_chop", () -> new Item(new Item.Properties().food(Foods.COOKED_PORKCHOP)));
	/**
	 * BURNING_TOUCH lasts 15 * 20 = 300 ticks at amplifier 0 and is applied on every meal, since
	 * the chance is 1.0F. Unlike the platter, this effect uses the constructor without the two
	 * boolean flags.
	 */
	public static final DeferredItem<Item> SPICY_LIZARD_STEW = register("spicy_lizard_stew", () -> new BowlFoodItem(new Item.Properties().food(new FoodProperties.Builder().nutrition(10).saturationMod(0.6F).effect(new MobEffectInstance(MultiverseMobEffects.BURNING_TOUCH.get(), 15 * 20, 0), 1.0F).build()).stacksTo(1).rarity(Rarity.UNCOMMON)));

	public static final DeferredItem<Item> FIRE_GLAZE_COMB = register("fire_glaze_comb", () -> new HoneycombItem(new Item.Properties()));
	/**
	 * Built as a honey bottle with honey bottle food values. It leaves a glass bottle when used in
	 * crafting and stacks to 16.
	 */
	public static final DeferredItem<Item> FIRE_GLAZE_BOTTLE = register("fire_glaze_bottle", () -> new HoneyBottleItem(new Item.Properties().craftRemainder(Items.GLASS_BOTTLE).food(Foods.HONEY_BOTTLE).stacksTo(16)));

	/**
	 * Raw and cooked sparkfish reuse the salmon food values and are fire resistant as dropped
	 * items.
	 */
	public static final DeferredItem<Item> SPARKFISH = register("sparkfish", () -> new Item(new Item.Properties().food(Foods.SALMON).fireResistant()));
	public static final DeferredItem<Item> COOKED_SPARKFISH = register("cooked_sparkfish", () -> new Item(new Item.Properties().food(Foods.COOKED_SALMON).fireResistant()));
	/**
	 * Emptying this bucket places lava and plays the lava-empty sound. The entity type is read
	 * with .get() when the supplier runs, unlike the spawn eggs below, which take the holder
	 * itself.
	 */
	public static final DeferredItem<Item> SPARKFISH_BUCKET = register("sparkfish_bucket", () -> new MobBucketItem(MultiverseEntityTypes.SPARKFISH.get(), Fluids.LAVA, SoundEvents.BUCKET_EMPTY_LAVA, new Item.Properties()));

	/**
	 * Stacks to 16. Its in_hand model value is computed in registerClient by matching the seed
	 * argument against entity ids.
	 */
	public static final DeferredItem<Item> BLAZING_LANTERN = register("blazing_lantern", () -> new BlazingLanternItem(new Item.Properties().stacksTo(16)));
	/**
	 * Direction.DOWN is the attachment direction handed to StandingAndWallBlockItem, the same one
	 * vanilla skulls pass. It decides between placing the standing skull and the wall skull.
	 */
	public static final DeferredItem<Item> SCORCHED_SKELETON_SKULL = register("scorched_skeleton_skull", () -> new StandingAndWallBlockItem(MultiverseBlocks.SCORCHED_SKELETON_SKULL.get(), MultiverseBlocks.SCORCHED_SKELETON_WALL_SKULL.get(), new Item.Properties().rarity(Rarity.UNCOMMON), Direction.DOWN));

	public static final DeferredItem<Item> JACARANDA_SIGN = register("jacaranda_sign", () -> new SignItem(new Item.Properties().stacksTo(16), MultiverseBlocks.JACARANDA_SIGN.get(), MultiverseBlocks.JACARANDA_WALL_SIGN.get()));
	public static final DeferredItem<Item> JACARANDA_HANGING_SIGN = register("jacaranda_hanging_sign", () -> new HangingSignItem(MultiverseBlocks.JACARANDA_HANGING_SIGN.get(), MultiverseBlocks.JACARANDA_WALL_HANGING_SIGN.get(), new Item.Properties().stacksTo(16)));

	public static final DeferredItem<Item> JACARANDA_BOAT = register("jacaranda_boat", () -> new MVBoatItem(false, MVBoat.Type.JACARANDA, new Item.Properties().stacksTo(1)));
	public static final DeferredItem<Item> JACARANDA_CHEST_BOAT = register("jacaranda_chest_boat", () -> new MVBoatItem(true, MVBoat.Type.JACARANDA, new Item.Properties().stacksTo(1)));

	public static final DeferredItem<Item> ENCHANTED_MUSHROOM = register("enchanted_mushroom", () -> new EnchantedMushroomItem(new Item.Properties()));

	public static final DeferredItem<Item> GLEAM_SIGN = register("gleam_sign", () -> new SignItem(new Item.Properties().stacksTo(16), MultiverseBlocks.GLEAM_SIGN.get(), MultiverseBlocks.GLEAM_WALL_SIGN.get()));
	public static final DeferredItem<Item> GLEAM_HANGING_SIGN = register("gleam_hanging_sign", () -> new HangingSignItem(MultiverseBlocks.GLEAM_HANGING_SIGN.get(), MultiverseBlocks.GLEAM_WALL_HANGING_SIGN.get(), new Item.Properties().stacksTo(16)));

	public static final DeferredItem<Item> GLEAM_BOAT = register("gleam_boat", () -> new MVBoatItem(false, MVBoat.Type.GLEAM, new Item.Properties().stacksTo(1)));
	public static final DeferredItem<Item> GLEAM_CHEST_BOAT = register("gleam_chest_boat", () -> new MVBoatItem(true, MVBoat.Type.GLEAM, new Item.Properties().stacksTo(1)));

	public static final DeferredItem<Item> ASSACU_SIGN = register("assacu_sign", () -> new SignItem(new Item.Properties().stacksTo(16), MultiverseBlocks.ASSACU_SIGN.get(), MultiverseBlocks.ASSACU_WALL_SIGN.get()));
	public static final DeferredItem<Item> ASSACU_HANGING_SIGN = register("assacu_hanging_sign", () -> new HangingSignItem(MultiverseBlocks.ASSACU_HANGING_SIGN.get(), MultiverseBlocks.ASSACU_WALL_HANGING_SIGN.get(), new Item.Properties().stacksTo(16)));

	public static final DeferredItem<Item> ASSACU_BOAT = register("assacu_boat", () -> new MVBoatItem(false, MVBoat.Type.ASSACU, new Item.Properties().stacksTo(1)));
	public static final DeferredItem<Item> ASSACU_CHEST_BOAT = register("assacu_chest_boat", () -> new MVBoatItem(true, MVBoat.Type.ASSACU, new Item.Properties().stacksTo(1)));

	/**
	 * The pervadium set mirrors pyrotite, with its own tier and armor material but without
	 * fireResistant.
	 */
	public static final DeferredItem<Item> PERVADIUM_INGOT = register("pervadium_ingot", () -> new Item(new Item.Properties()));
	public static final DeferredItem<Item> RAW_PERVADIUM = register("raw_pervadium", () -> new Item(new Item.Properties()));
	public static final DeferredItem<Item> PERVADIUM_NUGGET = register("pervadium_nugget", () -> new Item(new Item.Properties()));
	public static final DeferredItem<Item> PERVADIUM_SWORD = register("pervadium_sword", () -> new SwordItem(MultiverseTiers.PERVADIUM, 3, -2.4F, new Item.Properties()));
	public static final DeferredItem<Item> PERVADIUM_SHOVEL = register("pervadium_shovel", () -> new ShovelItem(MultiverseTiers.PERVADIUM, 1.5F, -3.0F, new Item.Properties()));
	public static final DeferredItem<Item> PERVADIUM_PICKAXE = register("pervadium_pickaxe", () -> new PickaxeItem(MultiverseTiers.PERVADIUM, 1, -2.8F, new Item.Properties()));
	public static final DeferredItem<Item> PERVADIUM_AXE = register("pervadium_axe", () -> new AxeItem(MultiverseTiers.PERVADIUM, 5.0F, -3.0F, new Item.Properties()));
	public static final DeferredItem<Item> PERVADIUM_HOE = register("pervadium_hoe", () -> new HoeItem(MultiverseTiers.PERVADIUM, -4, 0.0F, new Item.Properties()));
	public static final DeferredItem<Item> PERVADIUM_HELMET = register("pervadium_helmet", () -> new ArmorItem(MultiverseArmorMaterials.PERVADIUM, ArmorItem.Type.HELMET, new Item.Properties()));
	public static final DeferredItem<Item> PERVADIUM_CHESTPLATE = register("pervadium_chestplate", () -> new ArmorItem(MultiverseArmorMaterials.PERVADIUM, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final DeferredItem<Item> PERVADIUM_LEGGINGS = register("pervadium_leggings", () -> new ArmorItem(MultiverseArmorMaterials.PERVADIUM, ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final DeferredItem<Item> PERVADIUM_BOOTS = register("pervadium_boots", () -> new ArmorItem(MultiverseArmorMaterials.PERVADIUM, ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final DeferredItem<Item> PERVADIUM_HORSE_ARMOR = register("pervadium_horse_armor", () -> new CustomHorseArmorItem(15, "multiverse:pervadium", new Item.Properties().stacksTo(1)));
	public static final DeferredItem<Item> PERVADIUM_UPGRADE_SMITHING_TEMPLATE = register("pervadium_upgrade_smithing_template", PervadiumUpgradeSmithingTemplateItem::new);
	/**
	 * Grouped with the pervadium items, but fire resistant, and it shares the same horse armor
	 * dispenser behavior.
	 */
	public static final DeferredItem<Item> NETHERITE_HORSE_ARMOR = register("netherite_horse_armor", () -> new CustomHorseArmorItem(15, "multiverse:netherite", new Item.Properties().stacksTo(1).fireResistant()));

	/**
	 * RecordItem takes the comparator output (0 for every disc here), the sound event, the
	 * properties and the length in seconds: 114 for this disc and 106 for the other three.
	 */
	public static final DeferredItem<Item> MUSIC_DISC_TANGLED_VALLEY = register("music_disc_tangled_valley", () -> new RecordItem(0, MultiverseSoundEvents.MUSIC_DISC_TANGLED_VALLEY, new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 114));
	public static final DeferredItem<Item> MUSIC_DISC_BLAZING_SOUL = register("music_disc_blazing_soul", () -> new RecordItem(0, MultiverseSoundEvents.MUSIC_DISC_BLAZING_SOUL, new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 106));
	/**
	 * requiredFeatures ties this disc to the EXPERIMENTAL feature flag, so it exists only in
	 * worlds with that flag enabled. ECHO_CAPE below does the same.
	 */
	public static final DeferredItem<Item> MUSIC_DISC_TIME_ECHOES = register("music_disc_time_echoes", () -> new RecordItem(0, MultiverseSoundEvents.MUSIC_DISC_TIME_ECHOES, new Item.Properties().stacksTo(1).rarity(Rarity.RARE).requiredFeatures(MultiverseFeatureFlags.EXPERIMENTAL), 106));
	public static final DeferredItem<Item> MUSIC_DISC_MYSTIC_WOODS = register("music_disc_mystic_woods", () -> new RecordItem(0, MultiverseSoundEvents.MUSIC_DISC_MYSTIC_WOODS, new Item.Properties().stacksTo(1).rarity(Rarity.RARE), 106));

	public static final DeferredItem<Item> GILDED_CAPE = register("gilded_cape", () -> new CapeItem(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));
	/**
	 * The only cape built as AnimatedCapeItem; the two ints are passed to it as given.
	 */
	public static final DeferredItem<Item> ENDER_CAPE = register("ender_cape", () -> new AnimatedCapeItem(20, 3, new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));
	public static final DeferredItem<Item> OMINOUS_CAPE = register("ominous_cape", () -> new CapeItem(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));
	public static final DeferredItem<Item> MOSSY_CAPE = register("mossy_cape", () -> new CapeItem(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));
	public static final DeferredItem<Item> BLAZING_CAPE = register("blazing_cape", () -> new CapeItem(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));
	public static final DeferredItem<Item> MAGIC_CAPE = register("magic_cape", () -> new CapeItem(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));
	public static final DeferredItem<Item> ECHO_CAPE = register("echo_cape", () -> new CapeItem(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON).requiredFeatures(MultiverseFeatureFlags.EXPERIMENTAL)));

	/**
	 * The two hex ints are the spawn egg's base and spot colors. DeferredSpawnEggItem receives the
	 * entity type holder rather than its value, so this supplier does not need the entity type
	 * resolved when it runs.
	 */
	public static final DeferredItem<Item> ILLAGER_SPAWN_EGG = register("illager_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.ILLAGER, 0x563C33, 0x959B9B, new Item.Properties()));
	public static final DeferredItem<Item> HUNTER_SPAWN_EGG = register("hunter_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.HUNTER, 0x532F36, 0xBD8B72, new Item.Properties()));
	public static final DeferredItem<Item> DECAPITATOR_SPAWN_EGG = register("decapitator_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.DECAPITATOR, 0x275E61, 0xBD8B72, new Item.Properties()));
	public static final DeferredItem<Item> PRIEST_SPAWN_EGG = register("priest_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.PRIEST, 0xE9E5E2, 0xBCA341, new Item.Properties()));
	public static final DeferredItem<Item> RAVAGER_SPAWN_EGG = register("ravager_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.RAVAGER, 0x5B5049, 0x757470, new Item.Properties()));
	public static final DeferredItem<Item> GLARE_SPAWN_EGG = register("glare_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.GLARE, 0x85A915, 0x1C2508, new Item.Properties()));
	public static final DeferredItem<Item> SHROOMER_SPAWN_EGG = register("shroomer_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.SHROOMER, 0xBD2321, 0xC2BCAC, new Item.Properties()));
	public static final DeferredItem<Item> SHROOMER_GUARD_SPAWN_EGG = register("shroomer_guard_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.SHROOMER_GUARD, 0xBD2321, 0x70922D, new Item.Properties()));
	/**
	 * These three eggs pass 0xFFFFFF for both colors.
	 */
	public static final DeferredItem<Item> MOOBLOOM_SPAWN_EGG = register("moobloom_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.MOOBLOOM, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
	public static final DeferredItem<Item> CLUCKSHROOM_SPAWN_EGG = register("cluckshroom_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.CLUCKSHROOM, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
	public static final DeferredItem<Item> HORNED_SHEEP_SPAWN_EGG = register("horned_sheep_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.HORNED_SHEEP, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
	public static final DeferredItem<Item> HEDGEHOG_SPAWN_EGG = register("hedgehog_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.HEDGEHOG, 0x614C44, 0xDCC4BA, new Item.Properties()));
	public static final DeferredItem<Item> REGAL_TIGER_SPAWN_EGG = register("regal_tiger_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.REGAL_TIGER, 0xC693DD, 0x7D5AA1, new Item.Properties()));
	public static final DeferredItem<Item> BEAVER_SPAWN_EGG = register("beaver_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.BEAVER, 0x6E4F31, 0x4A4A4C, new Item.Properties()));
	public static final DeferredItem<Item> LOG_LURKER_SPAWN_EGG = register("log_lurker_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.LOG_LURKER, 0x4C3D26, 0xB39358, new Item.Properties()));
	public static final DeferredItem<Item> FIREFLY_SPAWN_EGG = register("firefly_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.FIREFLY, 0x282722, 0xB5E201, new Item.Properties()));
	public static final DeferredItem<Item> CLAY_MONSTROSITY_SPAWN_EGG = register("clay_monstrosity_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.CLAY_MONSTROSITY, 0xABB4CE, 0x886F5F, new Item.Properties()));
	public static final DeferredItem<Item> COMBUSTION_CUBE_SPAWN_EGG = register("combustion_cube_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.COMBUSTION_CUBE, 0xFF8800, 0x310000, new Item.Properties()));
	public static final DeferredItem<Item> SOUL_SEEKER_SPAWN_EGG = register("soul_seeker_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.SOUL_SEEKER, 0x191919, 0xDAD5B6, new Item.Properties()));
	public static final DeferredItem<Item> SALAMANDRA_SPAWN_EGG = register("salamandra_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.SALAMANDRA, 0x723232, 0xFFFD64, new Item.Properties()));
	public static final DeferredItem<Item> BLURG_SPAWN_EGG = register("blurg_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.BLURG, 0xC26701, 0xF0B920, new Item.Properties()));
	public static final DeferredItem<Item> PYROSAUR_SPAWN_EGG = register("pyrosaur_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.PYROSAUR, 0x2A242B, 0x572B23, new Item.Properties()));
	public static final DeferredItem<Item> REAPING_DRAGON_SPAWN_EGG = register("reaping_dragon_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.REAPING_DRAGON, 0xF69731, 0x64201D, new Item.Properties()));
	public static final DeferredItem<Item> RASCAL_SPAWN_EGG = register("rascal_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.RASCAL, 0xA1C600, 0x767676, new Item.Properties()));
	public static final DeferredItem<Item> CRISPBEE_SPAWN_EGG = register("crispbee_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.CRISPBEE, 0xFFAA00, 0x78332F, new Item.Properties()));
	public static final DeferredItem<Item> SCORCHED_SKELETON_SPAWN_EGG = register("scorched_skeleton_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.SCORCHED_SKELETON, 0x292929, 0xFFB41E, new Item.Properties()));
	public static final DeferredItem<Item> SPARKFISH_SPAWN_EGG = register("sparkfish_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.SPARKFISH, 0x994305, 0xEBA045, new Item.Properties()));
	public static final DeferredItem<Item> COBBLESTONE_GOLEM_SPAWN_EGG = register("cobblestone_golem_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.COBBLESTONE_GOLEM, 0xA6A6A6, 0x627941, new Item.Properties()));
	public static final DeferredItem<Item> MUD_GOLEM_SPAWN_EGG = register("mud_golem_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.MUD_GOLEM, 0x89654D, 0x5A482C, new Item.Properties()));
	public static final DeferredItem<Item> PLANK_GOLEM_SPAWN_EGG = register("plank_golem_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.PLANK_GOLEM, 0xB8945F, 0x46371D, new Item.Properties()));
	public static final DeferredItem<Item> PRISMARINE_GOLEM_SPAWN_EGG = register("prismarine_golem_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.PRISMARINE_GOLEM, 0x5AAFA4, 0x315041, new Item.Properties()));
	public static final DeferredItem<Item> CALCITE_GOLEM_SPAWN_EGG = register("calcite_golem_spawn_egg", () -> new DeferredSpawnEggItem(MultiverseEntityTypes.CALCITE_GOLEM, 0xEDECE6, 0x4A4A4A, new Item.Properties()));

	/**
	 * Setup gives this item its own dispenser behavior, which spawns a WaterBall.
	 */
	public static final DeferredItem<Item> WATER_BALL = register("water_ball", () -> new WaterBallItem(new Item.Properties()));

	/**
	 * Queues the supplier under itemName. Nothing is constructed until REGISTER fires on the mod
	 * bus, and each name must be unique within the register.
	 */
	private static DeferredItem<Item> register(String itemName, Supplier<Item> item)
	{
		return REGISTER.register(itemName, item);
	}

	/**
	 * Attaches REGISTER to the given mod event bus. It has to run during mod construction, before
	 * the item registry fills, or none of the holders above ever receive an item.
	 */
	public static void register(IEventBus bus)
	{
		REGISTER.register(bus);
	}

	/**
	 * Runs once on common setup, after registries are filled. Every .get() below depends on that
	 * ordering. The work is queued to run on the main thread, since the maps it fills are shared
	 * with other mods whose setup handlers run in parallel.
	 */
	@SubscribeEvent
	public static void setup(final FMLCommonSetupEvent event)
	{
		// The lambda runs later, with its steps in the order written. Block mapping must come
		// first, because registerCompostableItem tests asItem(), which reads Item.BY_BLOCK and
		// yields AIR for a block that was never mapped.
		event.enqueueWork(() ->
		{
			// Assign blocks to items
			for (Item item : BuiltInRegistries.ITEM.stream().filter(registered -> BuiltInRegistries.ITEM.getKey(registered).getNamespace().equals("multiverse")).toList())
			{
				// Only multiverse items reach this check. Each BlockItem writes its block, plus
				// any extra block its registerBlocks adds, such as the wall sign for a SignItem,
				// into Item.BY_BLOCK so that Item.byBlock and Block.asItem find it.
				if (item instanceof BlockItem blockItem)
				{
					blockItem.registerBlocks(Item.BY_BLOCK, item);
				}
			}

			// Compostables
			registerCompostableBlock(MultiverseBlocks.TALL_BROWN_MUSHROOM.get());
			// registerCompostableBlock only accepts leaves, sapling, seagrass, tall grass, flower and
			// mushroom blocks. Any other block type passed here is silently ignored.
			registerCompostableBlock(MultiverseBlocks.TALL_RED_MUSHROOM.get());
			// Each call picks its chance from the block's class. Registering a block twice just
			// overwrites its earlier entry, since COMPOSTABLES is a map keyed by item.
			registerCompostableBlock(MultiverseBlocks.BUTTERCUP.get());
			registerCompostableBlock(MultiverseBlocks.LAVENDER_CATTAIL.get());
			registerCompostableBlock(MultiverseBlocks.BURWEED.get());
			registerCompostableBlock(MultiverseBlocks.CLEMATIS.get());
			registerCompostableBlock(MultiverseBlocks.DRAGON_FLOWER.get());
			// Blocks are resolved with .get() here, after registration, so every entry refers to
			// the live block instance.
			registerCompostableBlock(MultiverseBlocks.ASHEN_LEAVES.get());
			registerCompostableBlock(MultiverseBlocks.ASHEN_SAPLING.get());
			registerCompostableBlock(MultiverseBlocks.TUSK_GRASS.get());
			registerCompostableBlock(MultiverseBlocks.LIVING_GRASS.get());
			registerCompostableBlock(MultiverseBlocks.SCORCHING_PETAL.get());
			registerCompostableBlock(MultiverseBlocks.SAPPHIRE_ROSE.get());
			registerCompostableBlock(MultiverseBlocks.BLOOD_DROP.get());
			registerCompostableBlock(MultiverseBlocks.JACARANDA_LEAVES.get());
			registerCompostableBlock(MultiverseBlocks.JACARANDA_SAPLING.get());
			registerCompostableBlock(MultiverseBlocks.GLEAM_LEAVES.get());
			registerCompostableBlock(MultiverseBlocks.GLEAM_SAPLING.get());
			registerCompostableBlock(MultiverseBlocks.ASSACU_LEAVES.get());
			registerCompostableBlock(MultiverseBlocks.ASSACU_SAPLING.get());

			// Brewing Recipes
			PotionBrewing.addMix(Potions.AWKWARD, FIREFLY_JAR.get(), MultiversePotions.GLOWING.get());
			// Two mixes are added: AWKWARD plus a firefly jar yields GLOWING, and GLOWING plus
			// redstone yields LONG_GLOWING.
			PotionBrewing.addMix(MultiversePotions.GLOWING.get(), Items.REDSTONE, MultiversePotions.LONG_GLOWING.get());

			// Dispenser Behaviors
			DispenserBlock.registerBehavior(MOSS_BALL.get(), new AbstractProjectileDispenseBehavior()
			{
				// AbstractProjectileDispenseBehavior calls this with the dispense position, then
				// launches the returned projectile along the dispenser's facing and removes one
				// item from the stack. Only construction at the given coordinates happens here.
				@Override
				protected Projectile getProjectile(Level level, Position position, ItemStack item)
				{
					return new MossBall(level, position.x(), position.y(), position.z());
				}
			});
			// The argument order here is (type, chest flag), the reverse of MVBoatItem's (chest
			// flag, type). Each line repeats the type and flag of the item it is registered for.
			DispenserBlock.registerBehavior(ASHEN_BOAT.get(), new MVBoatDispenseItemBehavior(MVBoat.Type.ASHEN, false));
			DispenserBlock.registerBehavior(ASHEN_CHEST_BOAT.get(), new MVBoatDispenseItemBehavior(MVBoat.Type.ASHEN, true));
			DispenserBlock.registerBehavior(JACARANDA_BOAT.get(), new MVBoatDispenseItemBehavior(MVBoat.Type.JACARANDA, false));
			DispenserBlock.registerBehavior(JACARANDA_CHEST_BOAT.get(), new MVBoatDispenseItemBehavior(MVBoat.Type.JACARANDA, true));
			DispenserBlock.registerBehavior(GLEAM_BOAT.get(), new MVBoatDispenseItemBehavior(MVBoat.Type.GLEAM, false));
			DispenserBlock.registerBehavior(GLEAM_CHEST_BOAT.get(), new MVBoatDispenseItemBehavior(MVBoat.Type.GLEAM, true));
			DispenserBlock.registerBehavior(ASSACU_BOAT.get(), new MVBoatDispenseItemBehavior(MVBoat.Type.ASSACU, false));
			DispenserBlock.registerBehavior(ASSACU_CHEST_BOAT.get(), new MVBoatDispenseItemBehavior(MVBoat.Type.ASSACU, true));
			// A single shared instance serves the three horse armor items registered below.
			DispenseItemBehavior horseArmorDispenseBehavior = new OptionalDispenseItemBehavior()
			{
				// Returns the stack left in the dispenser. Equipping a horse marks success and
				// returns the remainder. With no suitable horse it defers to super.execute, the
				// default dispense inherited through OptionalDispenseItemBehavior.
				@Override
				protected ItemStack execute(BlockSource blockSource, ItemStack itemStack)
				{
					// The target is the single block position next to the dispenser on the side
					// its FACING state points to.
					BlockPos blockPos = blockSource.pos().relative(blockSource.state().getValue(DispenserBlock.FACING));
					// new AABB(blockPos) spans exactly that one block. The predicate keeps only
					// horses that are alive and whose canWearArmor is true.
					List<AbstractHorse> horses = blockSource.level().getEntitiesOfClass(AbstractHorse.class, new AABB(blockPos), (horse) ->
					{
						return horse.isAlive() && horse.canWearArmor();
					});

					for (AbstractHorse horse : horses)
					{
						// The first horse in list order that accepts this stack as armor, is
						// wearing none and is tamed gets equipped. Once one succeeds, later horses
						// are never checked.
						if (horse.isArmor(itemStack) && !horse.isWearingArmor() && horse.isTamed())
						{
							// split(1) removes one item from the dispensed stack and puts that
							// single item into the horse's slot 401, so a stack of 3 leaves 2 in
							// the dispenser.
							horse.getSlot(401).set(itemStack.split(1));
							// Marking success makes OptionalDispenseItemBehavior play the dispense
							// sound rather than the failure sound.
							this.setSuccess(true);
							return itemStack;
						}
					}

					// Reached when no entity in the box passes all the checks, including when the
					// box is empty.
					return super.execute(blockSource, itemStack);
				}
			};
			// One instance is registered for three items, so its success field is shared by all
			// three.
			DispenserBlock.registerBehavior(PYROTITE_HORSE_ARMOR.get(), horseArmorDispenseBehavior);
			DispenserBlock.registerBehavior(PERVADIUM_HORSE_ARMOR.get(), horseArmorDispenseBehavior);
			DispenserBlock.registerBehavior(NETHERITE_HORSE_ARMOR.get(), horseArmorDispenseBehavior);
			// Follows the moss ball behavior's pattern, but spawns a WaterBall.
			DispenserBlock.registerBehavior(WATER_BALL.get(), new AbstractProjectileDispenseBehavior()
			{
				@Override
				protected Projectile getProjectile(Level level, Position position, ItemStack item)
				{
					return new WaterBall(level, position.x(), position.y(), position.z());
				}
			});
		});
	}

	/**
	 * Writes directly into ComposterBlock.COMPOSTABLES, the map vanilla composters read, with the
	 * chance per item of raising the fill level. asItem() gives AIR for a block that has no mapped
	 * block item, which is why setup maps block items before calling this.
	 */
	private static void registerCompostableItem(ItemLike item, float chance)
	{
		// Skip entries that resolve to air
		if (item.asItem() != Items.AIR)
		{
			ComposterBlock.COMPOSTABLES.put(item.asItem(), chance);
		}
	}

	/**
	 * Leaves, saplings and seagrass fill with a 0.3 chance per item. Tall grass, flowers and
	 * mushrooms fill with 0.65. Every other block type is ignored.
	 */
	public static void registerCompostableBlock(Block block)
	{
		// instanceof also matches subclasses, so any block extending one of these classes lands in
		// this branch. For example, a block extending FlowerBlock fails this test and gets 0.65
		// from the next one.
		if (block instanceof LeavesBlock || block instanceof SaplingBlock || block instanceof SeagrassBlock)
		{
			registerCompostableItem(block, 0.3F);
		}
		else if (block instanceof TallGrassBlock || block instanceof FlowerBlock || block instanceof MushroomBlock)
		{
			registerCompostableItem(block, 0.65F);
		}
	}

	/**
	 * ItemProperties exists only on the client, so call this only there, and only after items are
	 * registered, since every .get() needs them. Keys built with a bare ResourceLocation string
	 * fall in the minecraft namespace, the same keys vanilla bow and crossbow models use.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerClient() {
		/** Dimensional Pearl **/
		ItemProperties.register(DIMENSIONAL_PEARL.get(), IntoTheMultiverse.id("dimension"), (itemStack, clientWorld, livingEntity, seed) ->
		{
			// Returns 1.0 once the stack stores a TargetDimension string, otherwise 0.0.
			return itemStack.hasTag() && itemStack.getTag().contains("TargetDimension", Tag.TAG_STRING) ? 1.0F : 0.0F;
		});

		/** Bag of Holding **/
		ItemProperties.register(BAG_OF_HOLDING.get(), new ResourceLocation("filled"), (itemStack, clientWorld, livingEntity, seed) ->
		{
			// The model value is whatever getFullnessDisplay returns for the stack, passed through
			// unchanged.
			return BagOfHoldingItem.getFullnessDisplay(itemStack);
		});

		/** Plated Bow **/
		ItemProperties.register(PLATED_BOW.get(), new ResourceLocation("pull"), (itemStack, clientLevel, livingEntity, seed) ->
		{
			// With no entity supplied there is no use timing to read, so pull is zero.
			if (livingEntity == null)
			{
				return 0.0F;
			}
			else
			{
				// Elapsed use ticks are useDuration minus remaining ticks, divided by 20. After 10
				// ticks of drawing this gives 0.5, after 20 it reaches 1.0, and it keeps rising
				// past 1.0 if held longer. A stack that is not the entity's current use item reads
				// 0.
				return livingEntity.getUseItem() != itemStack ? 0.0F : (float)(itemStack.getUseDuration() - livingEntity.getUseItemRemainingTicks()) / 20.0F;
			}
		});
		ItemProperties.register(PLATED_BOW.get(), new ResourceLocation("pulling"), (itemStack, clientLevel, livingEntity, seed) ->
		{
			// 1.0 only while the entity is using this exact stack instance, because == compares
			// references, not contents.
			return livingEntity != null && livingEntity.isUsingItem() && livingEntity.getUseItem() == itemStack ? 1.0F : 0.0F;
		});

		/** Plated Crossbow **/
		ItemProperties.register(PLATED_CROSSBOW.get(), new ResourceLocation("pull"), (itemStack, clientLevel, livingEntity, seed) ->
		{
			if (livingEntity == null)
			{
				return 0.0F;
			}
			else
			{
				// A charged crossbow reads 0. Otherwise elapsed ticks are divided by
				// getChargeDuration: with a charge duration of 25 ticks and 10 ticks elapsed, the
				// value is 0.4.
				return PlatedCrossbowItem.isCharged(itemStack) ? 0.0F : (float)(itemStack.getUseDuration() - livingEntity.getUseItemRemainingTicks()) / PlatedCrossbowItem.getChargeDuration(itemStack);
			}
		});
		ItemProperties.register(PLATED_CROSSBOW.get(), new ResourceLocation("pulling"), (itemStack, clientLevel, livingEntity, seed) ->
		{
			// Also requires the crossbow to be uncharged, so the value drops back to 0 as soon as
			// the charge completes.
			return livingEntity != null && livingEntity.isUsingItem() && livingEntity.getUseItem() == itemStack && !PlatedCrossbowItem.isCharged(itemStack) ? 1.0F : 0.0F;
		});
		ItemProperties.register(PLATED_CROSSBOW.get(), new ResourceLocation("charged"), (itemStack, clientLevel, livingEntity, seed) ->
		{
			return PlatedCrossbowItem.isCharged(itemStack) ? 1.0F : 0.0F;
		});
		ItemProperties.register(PLATED_CROSSBOW.get(), new ResourceLocation("firework"), (itemStack, clientLevel, livingEntity, seed) ->
		{
			// Both projectile values require a charged crossbow that holds that specific item, and
			// both read 0 while it is uncharged.
			return PlatedCrossbowItem.isCharged(itemStack) && PlatedCrossbowItem.containsChargedProjectile(itemStack, Items.FIREWORK_ROCKET) ? 1.0F : 0.0F;
		});
		ItemProperties.register(PLATED_CROSSBOW.get(), new ResourceLocation("amethyst"), (itemStack, clientLevel, livingEntity, seed) ->
		{
			return PlatedCrossbowItem.isCharged(itemStack) && PlatedCrossbowItem.containsChargedProjectile(itemStack, Items.AMETHYST_SHARD) ? 1.0F : 0.0F;
		});

		/** Firefly Jar **/
		ItemProperties.register(FIREFLY_JAR.get(), IntoTheMultiverse.id("fireflies"), (itemStack, clientWorld, livingEntity, seed) ->
		{
			// The value is (Count - 1) / 10: a Count of 1 gives 0.0, 5 gives 0.4 and 11 gives 1.0.
			// getOrCreateTag adds an empty tag to a stack without one, and a missing Count reads
			// as 0, giving -0.1.
			return ((float) itemStack.getOrCreateTag().getByte("Count") - 1.0F) / 10.0F;
		});

		/** Slingshot **/
		ItemProperties.register(SLINGSHOT.get(), new ResourceLocation("pull"), (itemStack, clientWorld, livingEntity, seed) ->
		{
			if (livingEntity == null)
			{
				return 0.0F;
			}
			// Full draw takes 20 ticks minus 3.3333335 per Quick Charge level. Level 0 needs 20
			// ticks and level 3 needs 20 - 10 = 10 ticks, so 5 elapsed ticks at level 3 reads 0.5.
			return livingEntity.getUseItem() != itemStack ? 0.0F : (float)(itemStack.getUseDuration() - livingEntity.getUseItemRemainingTicks()) / (20.0F - EnchantmentHelper.getItemEnchantmentLevel(Enchantments.QUICK_CHARGE, itemStack) * 3.3333335F);
		});
		// Same rule as the bow's pulling value: 1.0 only while this exact stack is in use.
		ItemProperties.register(SLINGSHOT.get(), new ResourceLocation("pulling"), (itemStack, clientWorld, livingEntity, seed) ->
		{
			return livingEntity != null && livingEntity.isUsingItem() && livingEntity.getUseItem() == itemStack ? 1.0F : 0.0F;
		});
		// Maps the ammo returned by getProjectile to a number from 1 to 8 in the order tested. The
		// first match wins, and any other ammo gives 0.
		ItemProperties.register(SLINGSHOT.get(), new ResourceLocation("projectile"), new MultiverseItemPropertyFunction((itemStack, clientWorld, livingEntity, seed) ->
		{
			// With no entity there is no ammo to look up, so control falls through to the final 0.
			if (livingEntity != null)
			{
				// getProjectile is called again in each branch rather than stored, so there is one
				// lookup per test until a match.
				if (livingEntity.getProjectile(itemStack).is(Items.IRON_NUGGET))
				{
					return 1.0F;
				}
				else if (livingEntity.getProjectile(itemStack).is(Items.GOLD_NUGGET))
				{
					return 2.0F;
				}
				else if (livingEntity.getProjectile(itemStack).is(Items.STONE_BUTTON))
				{
					return 3.0F;
				}
				else if (livingEntity.getProjectile(itemStack).is(Items.EGG))
				{
					return 4.0F;
				}
				else if (livingEntity.getProjectile(itemStack).is(Items.SNOWBALL))
				{
					return 5.0F;
				}
				else if (livingEntity.getProjectile(itemStack).is(Items.FIRE_CHARGE))
				{
					return 6.0F;
				}
				else if (livingEntity.getProjectile(itemStack).is(Items.SLIME_BALL))
				{
					return 7.0F;
				}
				else if (livingEntity.getProjectile(itemStack).is(Items.MAGMA_CREAM))
				{
					return 8.0F;
				}
			}
			return 0.0F;
		}));

		/** Blazing Lantern **/
		ItemProperties.register(BLAZING_LANTERN.get(), new ResourceLocation("in_hand"), new MultiverseItemPropertyFunction((itemStack, clientWorld, livingEntity, seed) ->
				clientWorld != null && clientWorld.getEntity(seed) != null && (clientWorld.getEntity(seed) instanceof ItemEntity || clientWorld.getEntity(seed) instanceof ThrownBlazingLantern) ? 1234567.0F :
				livingEntity != null && (livingEntity.getId() + ItemDisplayContext.HEAD.ordinal() == seed || livingEntity.getId() + ItemDisplayContext.FIRST_PERSON_RIGHT_HAND.ordinal() == seed || livingEntity.getId() + ItemDisplayContext.FIRST_PERSON_LEFT_HAND.ordinal() == seed || livingEntity.getId() + ItemDisplayContext.THIRD_PERSON_RIGHT_HAND.ordinal() == seed || livingEntity.getId() + ItemDisplayContext.THIRD_PERSON_LEFT_HAND.ordinal() == seed || livingEntity.getId() + ItemDisplayContext.GROUND.ordinal() == seed) ? 1234567.0F : 0.0F));

		/** Bone Trap **/
		ItemProperties.register(MultiverseBlocks.BONE_TRAP.get().asItem(), new ResourceLocation("broken"), (itemStack, clientWorld, livingEntity, seed) ->
		{
			// The stack shows broken only when BlockStateTag holds broken as the string "true".
			if (itemStack.hasTag() && itemStack.getTag().contains("BlockStateTag", Tag.TAG_COMPOUND) && itemStack.getOrCreateTagElement("BlockStateTag").contains("broken", Tag.TAG_STRING))
				return Boolean.parseBoolean(itemStack.getOrCreateTagElement("BlockStateTag").getString("broken")) ? 1.0F : 0.0F;
			// Reached when there is no tag, no BlockStateTag compound, or no broken string inside
			// it. A broken string other than "true", ignoring case, also yields 0 through
			// parseBoolean above.
			return 0.0F;
		});
	}
}

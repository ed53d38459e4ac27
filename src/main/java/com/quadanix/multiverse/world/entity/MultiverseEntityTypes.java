/*
 * Declares all of the mod's entity types through one DeferredRegister for the "multiverse"
 * namespace, then feeds each type's data to two mod-bus events. Each static holder field hands a
 * builder to the private register helper, so no EntityType is built until NeoForge fires the
 * entity-type registry event, which happens only after register(IEventBus) has attached REGISTER
 * to the mod bus. After that event the holders resolve, and the two subscribed handlers read them
 * with get() to attach attribute sets and spawn placement rules. A nested Tags class exposes an
 * entity-type tag key made from the same register. register(IEventBus) must be called during mod
 * construction, or the holders stay unbound when the handlers run.
 */
package com.quadanix.multiverse.world.entity;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.blazing.Blurg;
import com.quadanix.multiverse.world.entity.blazing.CombustionCube;
import com.quadanix.multiverse.world.entity.blazing.Crispbee;
import com.quadanix.multiverse.world.entity.blazing.Pyrosaur;
import com.quadanix.multiverse.world.entity.blazing.Rascal;
import com.quadanix.multiverse.world.entity.blazing.ReapingDragon;
import com.quadanix.multiverse.world.entity.blazing.Salamandra;
import com.quadanix.multiverse.world.entity.blazing.ScorchedSkeleton;
import com.quadanix.multiverse.world.entity.blazing.SoulSeeker;
import com.quadanix.multiverse.world.entity.blazing.Sparkfish;
import com.quadanix.multiverse.world.entity.illager.CobblestoneGolem;
import com.quadanix.multiverse.world.entity.illager.Decapitator;
import com.quadanix.multiverse.world.entity.illager.Hunter;
import com.quadanix.multiverse.world.entity.illager.Illager;
import com.quadanix.multiverse.world.entity.illager.MultiverseRavager;
import com.quadanix.multiverse.world.entity.illager.Priest;
import com.quadanix.multiverse.world.entity.projectile.AmethystShard;
import com.quadanix.multiverse.world.entity.projectile.MossBall;
import com.quadanix.multiverse.world.entity.projectile.SlingshotEgg;
import com.quadanix.multiverse.world.entity.projectile.SlingshotProjectile;
import com.quadanix.multiverse.world.entity.projectile.SlingshotSlimeBall;
import com.quadanix.multiverse.world.entity.projectile.SlingshotSnowball;
import com.quadanix.multiverse.world.entity.projectile.ThrownBlazingLantern;
import com.quadanix.multiverse.world.entity.projectile.ThrownDimensionalPearl;
import com.quadanix.multiverse.world.entity.projectile.WaterBall;
import com.quadanix.multiverse.world.entity.tangled.Beaver;
import com.quadanix.multiverse.world.entity.tangled.ClayMonstrosity;
import com.quadanix.multiverse.world.entity.tangled.Cluckshroom;
import com.quadanix.multiverse.world.entity.tangled.Firefly;
import com.quadanix.multiverse.world.entity.tangled.Glare;
import com.quadanix.multiverse.world.entity.tangled.Hedgehog;
import com.quadanix.multiverse.world.entity.tangled.HornedSheep;
import com.quadanix.multiverse.world.entity.tangled.Moobloom;
import com.quadanix.multiverse.world.entity.tangled.RegalTiger;
import com.quadanix.multiverse.world.entity.tangled.ThrownCluckshroomEgg;
import com.quadanix.multiverse.world.entity.tangled.loglurker.LogLurker;
import com.quadanix.multiverse.world.entity.tangled.shroomer.Shroomer;
import com.quadanix.multiverse.world.entity.tangled.shroomer.ShroomerGuard;
import com.quadanix.multiverse.world.entity.vehicle.MVBoat;
import com.quadanix.multiverse.world.entity.vehicle.MVChestBoat;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.PatrollingMonster;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.SpawnPlacementRegisterEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MultiverseEntityTypes {
	/**
	 * Must stay above every holder field. Static initializers run top to bottom, so a holder
	 * declared earlier would call register while REGISTER is still null. This register's namespace
	 * is also used by the tag key in Tags.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTER = DeferredRegister.create(Registries.ENTITY_TYPE, "multiverse");

	/**
	 * MISC keeps this type out of the natural spawn cycle, which only walks the other categories.
	 * The explicit <Illager> witness pins T for the helper. Tracking range is counted in chunks:
	 * 10 × 16 = 160 blocks.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Illager>> ILLAGER = register("illager", EntityType.Builder.<Illager>of(Illager::new, MobCategory.MISC).clientTrackingRange(10).sized(0.6f, 1.95f));
	/**
	 * A hitbox of 0.6 by 1.95 blocks, where the width covers both horizontal axes. Range 8 gives 8
	 * × 16 = 128 blocks, shorter than the 10 used for the creatures.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Hunter>> HUNTER = register("hunter", EntityType.Builder.of(Hunter::new, MobCategory.MONSTER).clientTrackingRange(8).sized(0.6f, 1.95f));
	public static final DeferredHolder<EntityType<?>, EntityType<Decapitator>> DECAPITATOR = register("decapitator", EntityType.Builder.of(Decapitator::new, MobCategory.MONSTER).clientTrackingRange(8).sized(0.6f, 1.95f));
	public static final DeferredHolder<EntityType<?>, EntityType<Priest>> PRIEST = register("priest", EntityType.Builder.of(Priest::new, MobCategory.MONSTER).clientTrackingRange(8).sized(0.6f, 1.95f));
	/**
	 * This type is in CREATURE rather than MONSTER, so natural spawning counts it against the
	 * creature cap. That matches the animal spawn rule it is given below.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MultiverseRavager>> RAVAGER = register("ravager", EntityType.Builder.of(MultiverseRavager::new, MobCategory.CREATURE).clientTrackingRange(10).sized(1.95f, 2.2f));
	/**
	 * MISC like ILLAGER, so this type is absent from natural spawn caps even though a placement
	 * rule is registered for it below.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CobblestoneGolem>> COBBLESTONE_GOLEM = register("cobblestone_golem", EntityType.Builder.of(CobblestoneGolem::new, MobCategory.MISC).clientTrackingRange(10).sized(0.9f, 2.1f));

	/**
	 * A .8 width written without its leading zero is still 0.8 blocks.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Glare>> GLARE = register("glare", EntityType.Builder.of(Glare::new, MobCategory.CREATURE).clientTrackingRange(10).sized(.8f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Shroomer>> SHROOMER = register("shroomer", EntityType.Builder.of(Shroomer::new, MobCategory.CREATURE).clientTrackingRange(10).sized(0.6f, 0.95f));
	public static final DeferredHolder<EntityType<?>, EntityType<ShroomerGuard>> SHROOMER_GUARD = register("shroomer_guard", EntityType.Builder.of(ShroomerGuard::new, MobCategory.CREATURE).clientTrackingRange(10).sized(0.6f, 1.3f));
	public static final DeferredHolder<EntityType<?>, EntityType<Moobloom>> MOOBLOOM = register("moobloom", EntityType.Builder.of(Moobloom::new, MobCategory.CREATURE).clientTrackingRange(10).sized(0.9f, 1.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<Cluckshroom>> CLUCKSHROOM = register("cluckshroom", EntityType.Builder.of(Cluckshroom::new, MobCategory.CREATURE).clientTrackingRange(10).sized(0.4f, 0.7f));
	public static final DeferredHolder<EntityType<?>, EntityType<HornedSheep>> HORNED_SHEEP = register("horned_sheep", EntityType.Builder.of(HornedSheep::new, MobCategory.CREATURE).clientTrackingRange(10).sized(0.9f, 1.3f));
	public static final DeferredHolder<EntityType<?>, EntityType<Hedgehog>> HEDGEHOG = register("hedgehog", EntityType.Builder.of(Hedgehog::new, MobCategory.CREATURE).clientTrackingRange(10).sized(0.6f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<RegalTiger>> REGAL_TIGER = register("regal_tiger", EntityType.Builder.of(RegalTiger::new, MobCategory.CREATURE).clientTrackingRange(10).sized(1f, 0.9f));
	public static final DeferredHolder<EntityType<?>, EntityType<Beaver>> BEAVER = register("beaver", EntityType.Builder.of(Beaver::new, MobCategory.CREATURE).clientTrackingRange(10).sized(0.4f, 0.5f));
	/**
	 * A height of 1.0625 is 17/16 of a block, one pixel taller than a full block.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<LogLurker>> LOG_LURKER = register("log_lurker", EntityType.Builder.of(LogLurker::new, MobCategory.CREATURE).clientTrackingRange(10).sized(1f, 1.0625f));
	/**
	 * AMBIENT has its own spawn cap, separate from creatures and monsters. Range 5 limits client
	 * tracking to 5 × 16 = 80 blocks.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Firefly>> FIREFLY = register("firefly", EntityType.Builder.of(Firefly::new, MobCategory.AMBIENT).clientTrackingRange(5).sized(0.3f, 0.3f));
	public static final DeferredHolder<EntityType<?>, EntityType<ClayMonstrosity>> CLAY_MONSTROSITY = register("clay_monstrosity", EntityType.Builder.of(ClayMonstrosity::new, MobCategory.MONSTER).clientTrackingRange(8).sized(1.9f, 3.4f));
	/**
	 * fireImmune stops fire and lava from burning the entity. This type and the nine after it,
	 * through SPARKFISH, all set it. The cube is 2.04 blocks on each side.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CombustionCube>> COMBUSTION_CUBE = register("combustion_cube", EntityType.Builder.of(CombustionCube::new, MobCategory.MONSTER).fireImmune().clientTrackingRange(8).sized(2.04f, 2.04f));
	public static final DeferredHolder<EntityType<?>, EntityType<SoulSeeker>> SOUL_SEEKER = register("soul_seeker", EntityType.Builder.of(SoulSeeker::new, MobCategory.MONSTER).fireImmune().clientTrackingRange(8).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Salamandra>> SALAMANDRA = register("salamandra", EntityType.Builder.of(Salamandra::new, MobCategory.CREATURE).fireImmune().clientTrackingRange(10).sized(0.6f, 0.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<Blurg>> BLURG = register("blurg", EntityType.Builder.of(Blurg::new, MobCategory.CREATURE).fireImmune().clientTrackingRange(10).sized(0.3f, 0.7f));
	public static final DeferredHolder<EntityType<?>, EntityType<Pyrosaur>> PYROSAUR = register("pyrosaur", EntityType.Builder.of(Pyrosaur::new, MobCategory.CREATURE).fireImmune().clientTrackingRange(10).sized(0.75f, 2f));
	public static final DeferredHolder<EntityType<?>, EntityType<ReapingDragon>> REAPING_DRAGON = register("reaping_dragon", EntityType.Builder.of(ReapingDragon::new, MobCategory.CREATURE).fireImmune().clientTrackingRange(10).sized(0.75f, 0.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<Rascal>> RASCAL = register("rascal", EntityType.Builder.of(Rascal::new, MobCategory.CREATURE).fireImmune().clientTrackingRange(10).sized(0.75f, 0.75f));
	public static final DeferredHolder<EntityType<?>, EntityType<Crispbee>> CRISPBEE = register("crispbee", EntityType.Builder.of(Crispbee::new, MobCategory.CREATURE).fireImmune().clientTrackingRange(10).sized(0.7f, 0.6f));
	/**
	 * immuneTo(WITHER_ROSE) spares this type the wither damage from touching that block. Builder
	 * calls only set fields, so calling sized before clientTrackingRange here changes nothing.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ScorchedSkeleton>> SCORCHED_SKELETON = register("scorched_skeleton", EntityType.Builder.of(ScorchedSkeleton::new, MobCategory.MONSTER).fireImmune().immuneTo(Blocks.WITHER_ROSE).sized(0.7f, 2.4f).clientTrackingRange(8));
	/**
	 * Range 4 is 64 blocks, the shortest among the mobs and equal to the projectiles below.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Sparkfish>> SPARKFISH = register("sparkfish", EntityType.Builder.of(Sparkfish::new, MobCategory.AMBIENT).fireImmune().clientTrackingRange(4).sized(0.5f, 0.3f));

	/**
	 * These four golem types live in this package, so they need no import. They share the MISC
	 * category and range 10, and each gets its own hitbox.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MudGolem>> MUD_GOLEM = register("mud_golem", EntityType.Builder.of(MudGolem::new, MobCategory.MISC).clientTrackingRange(10).sized(0.6f, 1.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<PlankGolem>> PLANK_GOLEM = register("plank_golem", EntityType.Builder.of(PlankGolem::new, MobCategory.MISC).clientTrackingRange(10).sized(0.75f, 1.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<PrismarineGolem>> PRISMARINE_GOLEM = register("prismarine_golem", EntityType.Builder.of(PrismarineGolem::new, MobCategory.MISC).clientTrackingRange(10).sized(0.6f, 1.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<CalciteGolem>> CALCITE_GOLEM = register("calcite_golem", EntityType.Builder.of(CalciteGolem::new, MobCategory.MISC).clientTrackingRange(10).sized(0.75f, 1.6f));


	/**
	 * 1.375 by 0.5625 blocks is 22/16 by 9/16. Both boat types use the same box, so a chest boat
	 * collides exactly like a plain boat.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MVBoat>> BOAT = register("boat", EntityType.Builder.<MVBoat>of(MVBoat::new, MobCategory.MISC).sized(1.375f, 0.5625f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<MVChestBoat>> CHEST_BOAT = register("chest_boat", EntityType.Builder.<MVChestBoat>of(MVChestBoat::new, MobCategory.MISC).sized(1.375f, 0.5625f).clientTrackingRange(10));
	/**
	 * updateInterval(10) sends a position sync every 10 ticks, which at 20 ticks per second is
	 * twice a second. Clients interpolate between syncs.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ThrownDimensionalPearl>> DIMENSIONAL_PEARL = register("dimensional_pearl", EntityType.Builder.<ThrownDimensionalPearl>of(ThrownDimensionalPearl::new, MobCategory.MISC).clientTrackingRange(4).updateInterval(10).sized(0.25f, 0.25f));
	/**
	 * Interval 20 syncs once a second, half as often as the other projectiles. The 0.5 box is
	 * twice as wide as theirs.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<AmethystShard>> AMETHYST_SHARD = register("amethyst_shard", EntityType.Builder.<AmethystShard>of(AmethystShard::new, MobCategory.MISC).clientTrackingRange(4).updateInterval(20).sized(0.5f, 0.5f));

	public static final DeferredHolder<EntityType<?>, EntityType<MossBall>> MOSS_BALL = register("moss_ball", EntityType.Builder.<MossBall>of(MossBall::new, MobCategory.MISC).clientTrackingRange(4).updateInterval(10).sized(0.25f, 0.25f));
	/**
	 * This and the throwables after it repeat the pearl's settings: range 4 (64 blocks), sync
	 * every 10 ticks, and a 0.25 cube hitbox.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SlingshotProjectile>> SLINGSHOT_PROJECTILE = register("slingshot_projectile", EntityType.Builder.<SlingshotProjectile>of(SlingshotProjectile::new, MobCategory.MISC).clientTrackingRange(4).updateInterval(10).sized(0.25f, 0.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<SlingshotEgg>> SLINGSHOT_EGG = register("slingshot_egg", EntityType.Builder.<SlingshotEgg>of(SlingshotEgg::new, MobCategory.MISC).clientTrackingRange(4).updateInterval(10).sized(0.25f, 0.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<SlingshotSnowball>> SLINGSHOT_SNOWBALL = register("slingshot_snowball", EntityType.Builder.<SlingshotSnowball>of(SlingshotSnowball::new, MobCategory.MISC).clientTrackingRange(4).updateInterval(10).sized(0.25f, 0.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<SlingshotSlimeBall>> SLINGSHOT_SLIME_BALL = register("slingshot_slime_ball", EntityType.Builder.<SlingshotSlimeBall>of(SlingshotSlimeBall::new, MobCategory.MISC).clientTrackingRange(4).updateInterval(10).sized(0.25f, 0.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<ThrownCluckshroomEgg>> CLUCKSHROOM_EGG = register("cluckshroom_egg", EntityType.Builder.<ThrownCluckshroomEgg>of(ThrownCluckshroomEgg::new, MobCategory.MISC).clientTrackingRange(4).updateInterval(10).sized(0.25f, 0.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<WaterBall>> WATER_BALL = register("water_ball", EntityType.Builder.<WaterBall>of(WaterBall::new, MobCategory.MISC).clientTrackingRange(4).updateInterval(10).sized(0.25f, 0.25f));
	/**
	 * The same small-projectile profile. None of the holders from BOAT down appear in the
	 * attribute or spawn handlers.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ThrownBlazingLantern>> BLAZING_LANTERN = register("blazing_lantern", EntityType.Builder.<ThrownBlazingLantern>of(ThrownBlazingLantern::new, MobCategory.MISC).clientTrackingRange(4).updateInterval(10).sized(0.25f, 0.25f));


	/**
	 * T ties the holder's value type to the builder, so each field is typed EntityType<X> without
	 * a cast. DeferredRegister rejects a second entry with the same id, so ids here must be
	 * unique.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(final String id, EntityType.Builder<T> entityTypeBuilder) {
		// The builder is captured and built lazily, inside the supplier, so EntityType
		// construction happens only when NeoForge fires the registry event; build gets the
		// namespaced id, so the data-fixer type lookup is skipped for it (UtilMixin).
		return REGISTER.register(id, () -> entityTypeBuilder.build(IntoTheMultiverse.id(id).toString()));
	}

	/**
	 * An overload of the helper above, picked by its parameter list. Calling it first runs class
	 * initialization, so every holder field is already queued on REGISTER before the register
	 * joins the bus. It must be given the mod bus, before registries are filled.
	 */
	public static void register(IEventBus bus) {
		REGISTER.register(bus);
	}

	/**
	 * A living entity type can only spawn once an attribute map is registered for it. Each type
	 * declared from ILLAGER through CALCITE_GOLEM has exactly one put here. get() is valid because
	 * this event fires after registration.
	 */
	@SubscribeEvent
	public static void registerAttributes(final EntityAttributeCreationEvent event) {
		// Each line pairs a type with the builder from its class's own createAttributes, finished
		// with build() so the event receives a complete set.
		event.put(ILLAGER.get(), Illager.createAttributes().build());
		event.put(HUNTER.get(), Hunter.createAttributes().build());
		event.put(DECAPITATOR.get(), Decapitator.createAttributes().build());
		// Priest reuses the vanilla evoker's attribute set, so its base health, speed and follow
		// range follow the evoker's values and not any method on Priest.
		event.put(PRIEST.get(), Evoker.createAttributes().build());
		event.put(RAVAGER.get(), MultiverseRavager.createAttributes().build());
		event.put(COBBLESTONE_GOLEM.get(), CobblestoneGolem.createAttributes().build());
		event.put(GLARE.get(), Glare.createAttributes().build());
		event.put(SHROOMER.get(), Shroomer.createAttributes().build());
		event.put(SHROOMER_GUARD.get(), ShroomerGuard.createAttributes().build());
		event.put(MOOBLOOM.get(), Moobloom.createAttributes().build());
		event.put(CLUCKSHROOM.get(), Cluckshroom.createAttributes().build());
		event.put(HORNED_SHEEP.get(), HornedSheep.createAttributes().build());
		event.put(HEDGEHOG.get(), Hedgehog.createAttributes().build());
		event.put(REGAL_TIGER.get(), RegalTiger.createAttributes().build());
		event.put(BEAVER.get(), Beaver.createAttributes().build());
		event.put(LOG_LURKER.get(), LogLurker.createAttributes().build());
		// Firefly has an attribute set even though it is AMBIENT, so the category does not decide
		// whether a type needs one.
		event.put(FIREFLY.get(), Firefly.createAttributes().build());
		event.put(CLAY_MONSTROSITY.get(), ClayMonstrosity.createAttributes().build());
		event.put(COMBUSTION_CUBE.get(), CombustionCube.createAttributes().build());
		event.put(SOUL_SEEKER.get(), SoulSeeker.createAttributes().build());
		event.put(SALAMANDRA.get(), Salamandra.createAttributes().build());
		event.put(BLURG.get(), Blurg.createAttributes().build());
		event.put(PYROSAUR.get(), Pyrosaur.createAttributes().build());
		event.put(REAPING_DRAGON.get(), ReapingDragon.createAttributes().build());
		event.put(RASCAL.get(), Rascal.createAttributes().build());
		event.put(CRISPBEE.get(), Crispbee.createAttributes().build());
		event.put(SCORCHED_SKELETON.get(), ScorchedSkeleton.createAttributes().build());
		event.put(SPARKFISH.get(), Sparkfish.createAttributes().build());
		// The four golems close the list, matching their order among the holder fields.
		event.put(MUD_GOLEM.get(), MudGolem.createAttributes().build());
		event.put(PLANK_GOLEM.get(), PlankGolem.createAttributes().build());
		event.put(PRISMARINE_GOLEM.get(), PrismarineGolem.createAttributes().build());
		event.put(CALCITE_GOLEM.get(), CalciteGolem.createAttributes().build());
	}

	/**
	 * Each call binds a type to a placement kind, the heightmap used to find a column's surface,
	 * and a spawn predicate. OR joins the predicate with any one already registered for that type,
	 * so a spawn passes if either allows it. For a type with no earlier predicate, the one given
	 * here decides alone.
	 */
	@SubscribeEvent
	public static void registerSpawnPlacements(final SpawnPlacementRegisterEvent event) {
		// MOTION_BLOCKING_NO_LEAVES ignores leaf blocks, so a tree canopy is not treated as the
		// surface. The plain mob rule only asks whether the block below allows spawning, with no
		// light or difficulty test.
		event.register(ILLAGER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		// The patrolling rule rejects spots with block light above 8 and also refuses peaceful
		// difficulty, on top of the plain mob check.
		event.register(HUNTER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PatrollingMonster::checkPatrollingMonsterSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		// NO_RESTRICTIONS skips the ground and fluid test, leaving the monster rule alone: not
		// peaceful, dark enough, and a valid block below.
		event.register(DECAPITATOR.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(PRIEST.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		// The animal rule needs the block below to be in the animals-spawnable-on tag and enough
		// light, unlike the hostile rules above it.
		event.register(RAVAGER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(COBBLESTONE_GOLEM.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(GLARE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(SHROOMER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(SHROOMER_GUARD.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(MOOBLOOM.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(CLUCKSHROOM.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(HORNED_SHEEP.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(HEDGEHOG.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(REGAL_TIGER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(BEAVER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		// This type uses the plain mob rule, so natural spawning applies no light limit to it,
		// unlike the animals around it.
		event.register(LOG_LURKER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		// This is the only type here besides the monsters to use NO_RESTRICTIONS. All other
		// conditions come from Firefly's own predicate.
		event.register(FIREFLY.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Firefly::checkFireflySpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(CLAY_MONSTROSITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		// The cube keeps the ground requirement but replaces the stock monster rule with its own
		// predicate.
		event.register(COMBUSTION_CUBE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CombustionCube::checkCombustionCubeSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		// NO_RESTRICTIONS with the monster rule, as for DECAPITATOR and PRIEST, so ground support
		// is not tested.
		event.register(SOUL_SEEKER.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(SALAMANDRA.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(BLURG.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(PYROSAUR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(REAPING_DRAGON.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(RASCAL.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(SCORCHED_SKELETON.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		// IN_LAVA accepts only positions whose fluid is lava, so this type appears inside lava
		// rather than on the ground. Sparkfish's predicate adds any further checks.
		event.register(SPARKFISH.get(), SpawnPlacements.Type.IN_LAVA, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Sparkfish::checkSparkfishSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		// The four golems share ground placement and the plain mob rule, mirroring
		// COBBLESTONE_GOLEM.
		event.register(MUD_GOLEM.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(PLANK_GOLEM.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(PRISMARINE_GOLEM.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
		event.register(CALCITE_GOLEM.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
	}

	/**
	 * Holds tag keys only. Membership comes from data-pack tag files, so a key with no matching
	 * file resolves to an empty tag.
	 */
	public static class Tags {
		/**
		 * The key belongs to the entity-type registry under REGISTER's namespace, so its tag file
		 * must sit under that namespace.
		 */
		public static final TagKey<EntityType<?>> BAD_VILLAGERS = MultiverseEntityTypes.REGISTER.createTagKey("bad_villagers");
	}
}

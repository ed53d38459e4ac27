/*
 * Links every mod entity type, and two block entity types, to the renderer that draws it on the
 * client. A single handler runs when the mod bus fires the renderer registration event. Each entry
 * pairs a registered type with a factory that takes a renderer context, and the game builds the
 * actual renderers from those factories later. Projectiles that only show an item reuse the
 * vanilla thrown item renderer. The boat entries share one renderer class and pick plain or chest
 * boats with a flag.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.renderer.blockentity.ForgottenIdolRenderer;
import com.quadanix.multiverse.client.renderer.blockentity.PearlStabilizerRenderer;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Subscribed on the mod event bus and only for the client distribution, so the handler is
 * registered only on the client side.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
@OnlyIn(Dist.CLIENT)
public class MultiverseEntityRenderers
{
	/**
	 * Static, because an annotation-based subscriber class has its static methods registered.
	 */
	@SubscribeEvent
	public static void register(EntityRenderersEvent.RegisterRenderers event)
	{
		// Each .get() resolves a deferred registry entry, so the types must already be registered
		// when this event fires. The method reference is stored, not called, and receives the
		// renderer context when the renderer is built.
		event.registerEntityRenderer(MultiverseEntityTypes.ILLAGER.get(), IllagerRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.HUNTER.get(), HunterRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.DECAPITATOR.get(), DecapitatorRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.PRIEST.get(), PriestRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.RAVAGER.get(), MultiverseRavagerRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.COBBLESTONE_GOLEM.get(), CobblestoneGolemRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.GLARE.get(), GlareRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.SHROOMER.get(), ShroomerRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.SHROOMER_GUARD.get(), ShroomerGuardRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.MOOBLOOM.get(), MoobloomRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.CLUCKSHROOM.get(), CluckshroomRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.HORNED_SHEEP.get(), HornedSheepRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.HEDGEHOG.get(), HedgehogRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.REGAL_TIGER.get(), RegalTigerRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.BEAVER.get(), BeaverRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.LOG_LURKER.get(), LogLurkerRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.FIREFLY.get(), FireflyRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.CLAY_MONSTROSITY.get(), ClayMonstrosityRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.COMBUSTION_CUBE.get(), CombustionCubeRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.SOUL_SEEKER.get(), SoulSeekerRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.SALAMANDRA.get(), SalamandraRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.BLURG.get(), BlurgRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.PYROSAUR.get(), PyrosaurRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.REAPING_DRAGON.get(), ReapingDragonRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.RASCAL.get(), RascalRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.CRISPBEE.get(), CrispbeeRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.SCORCHED_SKELETON.get(), ScorchedSkeletonRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.SPARKFISH.get(), SparkfishRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.MUD_GOLEM.get(), MudGolemRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.PLANK_GOLEM.get(), PlankGolemRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.PRISMARINE_GOLEM.get(), PrismarineGolemRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.CALCITE_GOLEM.get(), CalciteGolemRenderer::new);
		// ThrownItemRenderer draws the item the projectile reports as a flat sprite facing the
		// camera. This constructor form uses scale 1 without full brightness.
		event.registerEntityRenderer(MultiverseEntityTypes.DIMENSIONAL_PEARL.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.AMETHYST_SHARD.get(), AmethystShardRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.MOSS_BALL.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.SLINGSHOT_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.SLINGSHOT_EGG.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.SLINGSHOT_SNOWBALL.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.SLINGSHOT_SLIME_BALL.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MultiverseEntityTypes.CLUCKSHROOM_EGG.get(), ThrownItemRenderer::new);
		// The same renderer at half size, 0.5, with fullBright false, so the water ball takes the
		// light of its surroundings.
		event.registerEntityRenderer(MultiverseEntityTypes.WATER_BALL.get(), ctx -> new ThrownItemRenderer<>(ctx, 0.5f, false));
		event.registerEntityRenderer(MultiverseEntityTypes.BLAZING_LANTERN.get(), EntityItemRenderer::new);
		// The mod's boats and chest boats are drawn as vanilla ones, with their wood type's texture.
		event.registerEntityRenderer(MultiverseEntityTypes.BOAT.get(), ctx -> new MVBoatRenderer(ctx, false));
		// true selects chest boat drawing for the same renderer class.
		event.registerEntityRenderer(MultiverseEntityTypes.CHEST_BOAT.get(), ctx -> new MVBoatRenderer(ctx, true));

		// Block entity renderers are registered through the same event. Their factories take the
		// block entity renderer context instead of the entity one.
		event.registerBlockEntityRenderer(MultiverseBlockEntityTypes.FORGOTTEN_IDOL.get(), ForgottenIdolRenderer::new);
		event.registerBlockEntityRenderer(MultiverseBlockEntityTypes.PEARL_STABILIZER.get(), PearlStabilizerRenderer::new);
	}
}

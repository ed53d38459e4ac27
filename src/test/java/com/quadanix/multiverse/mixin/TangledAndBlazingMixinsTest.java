/*
 * Covers the tangled dimension's mobs and the blazing gear. It draws 200 sheep each in the tangled
 * level and the overworld and compares their wool colours. It checks that a creeper gets a path
 * away from a nearby regal tiger. Pyrotite armour is expected to set attackers on fire while
 * keeping other enchantments, and the Pyrotite sword to report Fire Aspect 1. Burning touch gives
 * the wearer fire resistance. The blazing cape acts as Fire Protection and cuts fire damage, and
 * the gilded cape counts as wearing gold, both from the Curios back slot. Bone meal on netherrack
 * needs a nylium neighbour and then copies it. The tests restore the blocks, health and slots they
 * change.
 */
package com.quadanix.multiverse.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.effect.MultiverseMobEffects;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.entity.tangled.RegalTiger;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * The tangled dimension's sheep and creepers, and the blazing gear: Pyrotite, burning touch, the blazing
 * and gilded capes, netherrack bonemeal.
 */
class TangledAndBlazingMixinsTest {
    private static final BlockPos AT = new BlockPos(6000, 100, 200);

    @Test
    void tangledSheepSpawnInForestColours() {
        // A hand-built sheep type shared by both levels, so only the level changes the colour
        // roll.
        EntityType<Sheep> type = EntityType.Builder.<Sheep>of(Sheep::new, MobCategory.CREATURE).sized(0.9F, 1.3F).build("sheep");
        Set<DyeColor> tangled = EnumSet.noneOf(DyeColor.class), overworld = EnumSet.noneOf(DyeColor.class);
        // Colours are random, so 200 spawns per level make it unlikely that an expected colour is
        // missed.
        for (int i = 0; i < 200; i++) {
            for (ServerLevel level : List.of(TestServer.get().getLevel(MultiverseDimensions.TANGLED), TestServer.get().overworld())) {
                Sheep sheep = new Sheep(type, level);
                // finalizeSpawn is where the random wool colour is chosen; no spawn data and no
                // tag are passed.
                sheep.finalizeSpawn(level, level.getCurrentDifficultyAt(AT), MobSpawnType.NATURAL, null, null);
                (level == TestServer.get().overworld() ? overworld : tangled).add(sheep.getColor());
            }
        }
        // Vanilla's white, greys, black and brown become brown, lime and green; pink becomes light blue.
        assertTrue(tangled.containsAll(Set.of(DyeColor.BROWN, DyeColor.LIME, DyeColor.GREEN)), tangled.toString());
        // The tangled colours must come from these four; light blue may be missing because it only
        // replaces vanilla's rare pink.
        assertTrue(Set.of(DyeColor.BROWN, DyeColor.LIME, DyeColor.GREEN, DyeColor.LIGHT_BLUE).containsAll(tangled), tangled.toString());
        // The overworld is unchanged, so vanilla's common white appears.
        assertTrue(overworld.contains(DyeColor.WHITE));
    }

    @Test
    void creepersRunFromRegalTigers() {
        ServerLevel overworld = TestServer.get().overworld();
        Creeper creeper = new Creeper(EntityType.Builder.<Creeper>of(Creeper::new, MobCategory.MONSTER).sized(0.6F, 1.7F).build("creeper"), overworld);
        creeper.moveTo(AT, 0, 0);
        // With no threat nearby, the first tick leaves the creeper without a path.
        creeper.tick();
        assertTrue(creeper.getNavigation().isDone());
        RegalTiger tiger = MultiverseEntityTypes.REGAL_TIGER.get().create(overworld);
        tiger.moveTo(AT.east(3), 0, 0);
        // The tiger is added to the level three blocks east, so the creeper's next tick can find
        // it.
        overworld.addFreshEntity(tiger);
        creeper.tick();
        // The tiger is discarded before the assert, so it does not stay in the overworld if the
        // assert fails.
        tiger.discard();
        assertFalse(creeper.getNavigation().isDone());
    }

    @Test
    void pyrotiteArmourKeepsItsFlamingThornsBesideOtherEnchantments() {
        ServerLevel overworld = TestServer.get().overworld();
        Chicken wearer = EntityType.CHICKEN.create(overworld), attacker = EntityType.CHICKEN.create(overworld);
        ItemStack chestplate = new ItemStack(MultiverseItems.PYROTITE_CHESTPLATE.get());
        // The chestplate's enchantments are set to Fire Protection 2 alone; its burning effect is
        // still expected alongside them.
        EnchantmentHelper.setEnchantments(Map.of(Enchantments.FIRE_PROTECTION, 2), chestplate);
        wearer.setItemSlot(EquipmentSlot.CHEST, chestplate);
        // The attacker is the damage source, so the flaming thorns should set it on fire.
        wearer.hurt(overworld.damageSources().mobAttack(attacker), 1.0F);
        assertTrue(attacker.isOnFire());
        // An unenchanted Pyrotite sword still reports Fire Aspect at level 1.
        assertEquals(1, EnchantmentHelper.getItemEnchantmentLevel(Enchantments.FIRE_ASPECT, new ItemStack(MultiverseItems.PYROTITE_SWORD.get())));

        // Burning touch for 100 ticks gives fire resistance to the wearer only, not to the
        // attacker.
        wearer.addEffect(new MobEffectInstance(MultiverseMobEffects.BURNING_TOUCH.get(), 100));
        assertTrue(wearer.hasEffect(MobEffects.FIRE_RESISTANCE));
        assertFalse(attacker.hasEffect(MobEffects.FIRE_RESISTANCE));
    }

    @Test
    void blazingAndGildedCapesWorkFromTheCurioSlot() {
        ServerPlayer player = TestServer.get().getPlayerList().getPlayers().get(0);
        float health = player.getHealth();
        // Without a cape the player counts as wearing no gold.
        assertFalse(PiglinAi.isWearingGold(player));
        CuriosApi.getCuriosInventory(player).get().setStack("back", new ItemStack(MultiverseItems.BLAZING_CAPE.get()));
        // The cape in the back slot counts as Fire Protection 1 on the player.
        assertEquals(1, EnchantmentHelper.getEnchantmentLevel(Enchantments.FIRE_PROTECTION, player));
        player.invulnerableTime = 0;
        player.hurt(player.damageSources().onFire(), 6.0F);
        // A 6-point fire hit costs 4 health with the blazing cape on; the tolerance allows for
        // float rounding.
        assertEquals(health - 4.0F, player.getHealth(), 1.0E-4F);
        CuriosApi.getCuriosInventory(player).get().setStack("back", new ItemStack(MultiverseItems.GILDED_CAPE.get()));
        assertTrue(PiglinAi.isWearingGold(player));
        // Empties the slot and restores health, so later tests see the player as before.
        CuriosApi.getCuriosInventory(player).get().setStack("back", ItemStack.EMPTY);
        player.setHealth(health);
        player.invulnerableTime = 0;
    }

    /** Uses 1 of 2 bone meal on the top of the block at pos; returns how many are left. */
    private static int boneMeal(ServerLevel level, BlockPos pos) {
        // A stack of 2 returns 2 when nothing was used and 1 when one bone meal was used.
        ItemStack stack = new ItemStack(Items.BONE_MEAL, 2);
        // No player in the context; the hit is on the top face at the block's centre.
        stack.useOn(new UseOnContext(level, null, InteractionHand.MAIN_HAND, stack, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
        return stack.getCount();
    }

    @Test
    void bonemealTurnsNetherrackIntoANeighbouringNylium() {
        ServerLevel blazing = TestServer.get().getLevel(MultiverseDimensions.BLAZING);
        blazing.setBlockAndUpdate(AT, Blocks.NETHERRACK.defaultBlockState());
        // With no nylium beside it, netherrack takes no bone meal.
        assertEquals(2, boneMeal(blazing, AT));
        assertTrue(blazing.getBlockState(AT).is(Blocks.NETHERRACK));
        blazing.setBlockAndUpdate(AT.east(), MultiverseBlocks.BLAZING_NYLIUM.get().defaultBlockState());
        assertEquals(1, boneMeal(blazing, AT));
        // The netherrack took on the blazing nylium from its east neighbour.
        assertTrue(blazing.getBlockState(AT).is(MultiverseBlocks.BLAZING_NYLIUM.get()));
        // Clears both blocks from the shared blazing level.
        blazing.setBlockAndUpdate(AT, Blocks.AIR.defaultBlockState());
        blazing.setBlockAndUpdate(AT.east(), Blocks.AIR.defaultBlockState());
    }
}

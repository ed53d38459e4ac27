/*
 * Drives the mod's blocks that have no block entity on the overworld of a test server. Mobs touch
 * them, level ticks pass and items are used on them, and each test reads the resulting block
 * states, mob health, effects, motion or drops. The helpers are package-visible, and
 * BlockEntityJobsTest imports tick, set and useOn: tick runs full level ticks, set places default
 * states with block updates, and useOn uses one item from a stack of four on a block face.
 * withChicken puts a block on a stone floor with a chicken in its row, runs a check and clears
 * everything up even if the check fails. Each test works at its own x coordinate near 2000 so the
 * blocks do not meet.
 */
package com.quadanix.multiverse.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.effect.MultiverseMobEffects;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The mod's blocks without a block entity, used as the game uses them: contact, ticks, clicks. */
class BlockJobsTest {
    private static final ServerLevel LEVEL = TestServer.get().overworld();

    static void tick(int times) {
        // The time check always returns true, so each call runs a full level tick.
        for (int i = 0; i < times; i++) LEVEL.tick(() -> true);
    }

    static void set(Block block, BlockPos... cells) {
        // setBlockAndUpdate notifies neighbours, so blocks react to being placed and removed just
        // as in play.
        for (BlockPos pos : cells) LEVEL.setBlockAndUpdate(pos, block.defaultBlockState());
    }

    /** The player uses 1 of 4 items on the face of the block at pos, hit at y; returns how many are left. */
    static int useOn(Player player, ItemLike item, BlockPos pos, Direction face, double y) {
        ItemStack stack = new ItemStack(item, 4);
        // The hit's x moves half a block toward the face, putting it on that face for east or
        // west. The z stays at the block centre and y comes from the caller. For example, stone at
        // x 2018 clicked on its east face at y 100.7 gives a hit of (2019.0, 100.7, 2018's z +
        // 0.5).
        stack.useOn(new UseOnContext(LEVEL, player, InteractionHand.MAIN_HAND, stack, new BlockHitResult(new Vec3(pos.getX() + 0.5 + face.getStepX() * 0.5, y, pos.getZ() + 0.5), face, pos, false)));
        // A result of 3 means the use took one item; 4 means nothing was used.
        return stack.getCount();
    }

    /** Puts the block on a stone floor and a chicken at x in its row, runs the test, clears up. */
    private static void withChicken(BlockPos pos, Block block, double x, Consumer<Chicken> test) {
        set(Blocks.STONE, pos.below());
        set(block, pos);
        Chicken chicken = EntityType.CHICKEN.create(LEVEL);
        // The chicken starts at the given x, at the block's height and centred in its z row.
        chicken.moveTo(x, pos.getY(), pos.getZ() + 0.5);
        LEVEL.addFreshEntity(chicken);
        try {
            test.accept(chicken);
        } finally {
            chicken.discard();
            set(Blocks.AIR, pos, pos.below());
        }
    }

    @Test
    void combustionPadLaunchesOnceUntilSafeFallWearsOff() {
        ServerPlayer player = TestServer.get().getPlayerList().getPlayers().get(0);
        Vec3 home = player.position();
        // The player stands four blocks from the pad, near enough to be sent its sound.
        TestServer.putAbove(player, new BlockPos(2000, 99, 4), 0);
        // The packet count before the launch, so only packets sent afterwards are searched.
        int sent = player.connection.getSent().size();
        withChicken(new BlockPos(2000, 100, 0), MultiverseBlocks.COMBUSTION_PAD.get(), 2000.5, chicken -> {
            // The chicken gets some eastward speed for the pad to launch.
            chicken.setDeltaMovement(0.1, 0, 0);
            tick(1);
            assertEquals(0.75, chicken.getDeltaMovement().y);
            assertTrue(chicken.getDeltaMovement().x > 2.0);
            assertEquals(70, chicken.getEffect(MultiverseMobEffects.SAFE_FALL.get()).getDuration());
            // The player near by hears the launch at the pad.
            assertTrue(player.connection.getSent().subList(sent, player.connection.getSent().size()).stream().anyMatch(p -> p instanceof ClientboundSoundPacket s && s.sound().value() == SoundEvents.GENERIC_EXPLODE && s.x() == 2000.5 && s.z() == 0.5));
            // The chicken goes back onto the pad at rest. With safe fall still on it, the next
            // tick must not launch it again.
            chicken.moveTo(2000.5, 100, 0.5);
            chicken.setDeltaMovement(0, 0, 0);
            tick(1);
            assertEquals(0.0, chicken.getDeltaMovement().y);
        });
        player.moveTo(home);
        set(Blocks.AIR, new BlockPos(2000, 99, 4));
    }

    @Test
    void assacuLogSpikesAndClematisPoisonsWhatTouchesThem() {
        // At x 2002.85 the chicken stands just west of the log, close enough to touch it.
        withChicken(new BlockPos(2003, 100, 0), MultiverseBlocks.ASSACU_LOG.get(), 2002.85, chicken -> {
            tick(1);
            assertEquals(chicken.getMaxHealth() - 1, chicken.getHealth());
        });
        withChicken(new BlockPos(2006, 100, 0), MultiverseBlocks.CLEMATIS.get(), 2006.5, chicken -> {
            // Poison must be at amplifier 1 with 120 ticks left after two ticks.
            tick(2);
            assertEquals(1, chicken.getEffect(MobEffects.POISON).getAmplifier());
            assertEquals(120, chicken.getEffect(MobEffects.POISON).getDuration());
        });
    }

    @Test
    void steppedOnBoneTrapsCollapseAlongTheRowAndABoneRearmsThem() {
        BlockPos a = new BlockPos(2010, 100, 0), b = a.east(), c = b.east();
        Consumer<String> expect = pattern -> {
            // Writes x for a broken trap and - for an intact one, in order a, b, c, so a pattern
            // such as x-- means only a has broken.
            String s = "";
            for (BlockPos pos : List.of(a, b, c)) s += LEVEL.getBlockState(pos).getValue(BoneTrapBlock.BROKEN) ? "x" : "-";
            assertEquals(pattern, s);
        };
        set(MultiverseBlocks.BONE_TRAP.get(), a, b, c);
        ServerPlayer player = TestServer.get().getPlayerList().getPlayers().get(0);
        ItemStack held = player.getMainHandItem();
        try {
            Chicken chicken = EntityType.CHICKEN.create(LEVEL);
            // The chicken is placed at 3/16 of a block above the trap's floor.
            chicken.moveTo(2010.5, 100.1875, 0.5);
            LEVEL.addFreshEntity(chicken);
            tick(1);
            // The chicken leaves after one tick. The break then follows with a delay: a goes on
            // the fifth tick after the step, and b and c each four ticks after the one before.
            chicken.discard();
            tick(3);
            expect.accept("---");
            tick(1);
            expect.accept("x--");
            tick(4);
            expect.accept("xx-");
            tick(4);
            expect.accept("xxx");
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE, 2));
            // A bone used on the middle trap rearms all three traps and uses one bone.
            LEVEL.getBlockState(b).use(LEVEL, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(b), Direction.UP, b, false));
            expect.accept("---");
            assertEquals(1, player.getMainHandItem().getCount());
        } finally {
            player.setItemInHand(InteractionHand.MAIN_HAND, held);
            set(Blocks.AIR, a, b, c);
        }
    }

    @Test
    void breakingABoneTrapBreaksItsConnectedGroupWithDrops() {
        // apart sits four blocks east with a gap at three, so it is not connected to the group.
        // The trap above a.east() is connected.
        BlockPos a = new BlockPos(2010, 100, 0), apart = a.east(4);
        set(MultiverseBlocks.BONE_TRAP.get(), a, a.east(), a.east(2), a.east().above(), apart);
        // What the server does when a player breaks a block: remove it, then Block.destroy.
        LEVEL.removeBlock(a, false);
        MultiverseBlocks.BONE_TRAP.get().destroy(LEVEL, a, MultiverseBlocks.BONE_TRAP.get().defaultBlockState());
        List<ItemEntity> drops = LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(a).inflate(3));
        drops.forEach(ItemEntity::discard);
        // The three traps connected to a are gone, and each dropped its item. a itself was removed
        // by removeBlock, which gives no drop.
        for (BlockPos pos : List.of(a.east(), a.east(2), a.east().above())) assertTrue(LEVEL.getBlockState(pos).isAir());
        assertEquals(3, drops.stream().filter(e -> e.getItem().is(MultiverseBlocks.BONE_TRAP.get().asItem())).count());
        assertTrue(LEVEL.getBlockState(apart).is(MultiverseBlocks.BONE_TRAP.get()));
        set(Blocks.AIR, apart);
    }

    @Test
    void boneTrapPlacementPicksTheHalfFromTheClickedFaceAndHeight() {
        BlockPos stone = new BlockPos(2018, 100, 0);
        set(Blocks.STONE, stone);
        // Each row gives the clicked face, the hit height and the expected half. The top face
        // gives a bottom half, the underside a top half, and the east face hit 0.7 up the stone a
        // top half.
        for (Object[] click : new Object[][] {{Direction.UP, 101.0, Half.BOTTOM}, {Direction.DOWN, 100.0, Half.TOP}, {Direction.EAST, 100.7, Half.TOP}}) {
            Direction face = (Direction) click[0];
            useOn(null, MultiverseBlocks.BONE_TRAP.get(), stone, face, (double) click[1]);
            // The trap is placed on the clicked side of the stone, so it is read from
            // stone.relative(face).
            assertEquals(click[2], LEVEL.getBlockState(stone.relative(face)).getValue(BoneTrapBlock.HALF));
            set(Blocks.AIR, stone.relative(face));
        }
        set(Blocks.AIR, stone);
    }

    @Test
    void blazingFlowersAndGrassArePlantedOnNetherGround() {
        BlockPos ground = new BlockPos(2020, 100, 0);
        // Stone is the one soil in each list where planting must fail and leave air.
        for (Block soil : List.of(MultiverseBlocks.BLAZING_NYLIUM.get(), Blocks.SOUL_SOIL, MultiverseBlocks.MOSSY_SCORCHED_STONE.get(), Blocks.STONE)) {
            for (Block plant : List.of(MultiverseBlocks.SAPPHIRE_ROSE.get(), MultiverseBlocks.TUSK_GRASS.get())) {
                set(soil, ground);
                useOn(null, plant, ground, Direction.UP, 101);
                assertEquals(soil == Blocks.STONE ? Blocks.AIR : plant, LEVEL.getBlockState(ground.above()).getBlock());
                set(Blocks.AIR, ground, ground.above());
            }
        }
    }

    @Test
    void flowersAndSaplingsArePlantedOnDirt() {
        BlockPos ground = new BlockPos(2024, 100, 0);
        for (Block soil : List.of(Blocks.DIRT, Blocks.MOSS_BLOCK, Blocks.STONE)) {
            for (Block plant : List.of(MultiverseBlocks.BUTTERCUP.get(), MultiverseBlocks.JACARANDA_SAPLING.get())) {
                set(soil, ground);
                useOn(null, plant, ground, Direction.UP, 101);
                assertEquals(soil == Blocks.STONE ? Blocks.AIR : plant, LEVEL.getBlockState(ground.above()).getBlock());
                set(Blocks.AIR, ground, ground.above());
            }
        }
    }

    @Test
    void boneMealGrowsTuskGrassTallButIsWastedOnLivingGrass() {
        BlockPos grass = new BlockPos(2022, 101, 0);
        set(MultiverseBlocks.BLAZING_NYLIUM.get(), grass.below());
        set(MultiverseBlocks.TUSK_GRASS.get(), grass);
        // One bone meal is used, and the grass becomes a two-block tall tusk grass.
        assertEquals(3, useOn(null, Items.BONE_MEAL, grass, Direction.UP, 102));
        assertTrue(LEVEL.getBlockState(grass).is(MultiverseBlocks.TALL_TUSK_GRASS.get()) && LEVEL.getBlockState(grass.above()).is(MultiverseBlocks.TALL_TUSK_GRASS.get()));
        set(Blocks.AIR, grass.above());
        set(MultiverseBlocks.LIVING_GRASS.get(), grass);
        // The bone meal is still used on living grass, but nothing grows above it.
        assertEquals(3, useOn(null, Items.BONE_MEAL, grass, Direction.UP, 102));
        assertTrue(LEVEL.getBlockState(grass).is(MultiverseBlocks.LIVING_GRASS.get()) && LEVEL.getBlockState(grass.above()).isAir());
        set(Blocks.AIR, grass, grass.below());
    }

    @Test
    void drippingSlimeGrowsDownOnRandomTicksButNotWithBoneMeal() {
        BlockPos top = new BlockPos(2024, 110, 0);
        set(Blocks.STONE, top.above());
        set(MultiverseBlocks.DRIPPING_SLIME.get(), top);
        // Random ticks go up to 4096 per chunk section so the plant grows within 150 ticks. The
        // finally block sets them back to 3, the game's default.
        LEVEL.getGameRules().getRule(GameRules.RULE_RANDOMTICKING).set(4096, TestServer.get());
        try {
            tick(150);
        } finally {
            LEVEL.getGameRules().getRule(GameRules.RULE_RANDOMTICKING).set(3, TestServer.get());
        }
        int grown = 0;
        while (LEVEL.getBlockState(top.below(grown)).is(MultiverseBlocks.DRIPPING_SLIME_PLANT.get())) grown++;
        BlockPos tip = top.below(grown);
        assertTrue(grown > 0);
        // The tip's AGE equals the number of plant blocks above it.
        assertEquals(grown, LEVEL.getBlockState(tip).getValue(GrowingPlantHeadBlock.AGE));
        // The bone meal is used, but the block under the tip stays air.
        assertEquals(3, useOn(null, Items.BONE_MEAL, tip, Direction.UP, tip.getY() + 1));
        assertTrue(LEVEL.getBlockState(tip.below()).isAir());
        // This clears everything from the stone above top down to the tip.
        for (int y = -1; y <= grown; y++) set(Blocks.AIR, top.below(y));
    }

    @Test
    void safetyPlatformDecaysIntoItsDecayBlockAfterTenSeconds() {
        BlockPos pos = new BlockPos(2060, 100, 0);
        LEVEL.setBlockAndUpdate(pos, MultiverseBlocks.SAFETY_PLATFORM.get().defaultBlockState().setValue(SafetyPlatformBlock.DECAY_BLOCK, SafetyPlatformBlock.DecayBlock.LAVA));
        // 199 ticks leave the platform in place; the 200th, ten seconds at 20 ticks a second,
        // turns it into lava.
        tick(199);
        assertTrue(LEVEL.getBlockState(pos).is(MultiverseBlocks.SAFETY_PLATFORM.get()));
        tick(1);
        assertTrue(LEVEL.getBlockState(pos).is(Blocks.LAVA));
        set(Blocks.AIR, pos);
    }

    @Test
    void saplingsGrowWithBoneMealIntoATrunkOfTheirLogUnderABlobOfTheirLeaves() {
        List<List<Block>> trees = List.of(List.of(MultiverseBlocks.ASHEN_SAPLING.get(), MultiverseBlocks.ASHEN_LOG.get(), MultiverseBlocks.ASHEN_LEAVES.get()),
                List.of(MultiverseBlocks.JACARANDA_SAPLING.get(), MultiverseBlocks.JACARANDA_LOG.get(), MultiverseBlocks.JACARANDA_LEAVES.get()),
                List.of(MultiverseBlocks.GLEAM_SAPLING.get(), MultiverseBlocks.GLEAM_LOG.get(), MultiverseBlocks.GLEAM_LEAVES.get()),
                List.of(MultiverseBlocks.ASSACU_SAPLING.get(), MultiverseBlocks.ASSACU_LOG.get(), MultiverseBlocks.ASSACU_LEAVES.get()));
        for (int i = 0; i < trees.size(); i++) {
            // The trees are ten blocks apart in x so one does not reach into the next.
            BlockPos pos = new BlockPos(2100 + 10 * i, 100, 0);
            Block sapling = trees.get(i).get(0), log = trees.get(i).get(1), leaves = trees.get(i).get(2);
            set(Blocks.DIRT, pos.below());
            set(sapling, pos);
            // Bone meal is applied until the sapling is gone, up to 100 times.
            for (int uses = 0; uses < 100 && LEVEL.getBlockState(pos).is(sapling); uses++) useOn(null, Items.BONE_MEAL, pos, Direction.UP, 100.5);
            int height = 0;
            while (LEVEL.getBlockState(pos.above(height)).is(log)) height++;
            assertTrue(height >= 4 && height <= 6, sapling + " grew a trunk of " + height);
            assertTrue(LEVEL.getBlockState(pos.above(height)).is(leaves));
            // Leaves must also sit two blocks east at two below the trunk top, so the canopy
            // spreads out around the trunk.
            assertTrue(LEVEL.getBlockState(pos.above(height - 2).east(2)).is(leaves));
            // This clears a 7 by 10 by 7 box from the dirt up to eight blocks above the sapling.
            for (BlockPos cell : BlockPos.betweenClosed(pos.offset(-3, -1, -3), pos.offset(3, 8, 3))) LEVEL.setBlockAndUpdate(cell, Blocks.AIR.defaultBlockState());
        }
    }
}

/*
 * Uses several items through the entry points the game uses, on the first server player and its
 * level, and for the capes on the client player. The useOn helper lays stone at a given spot and
 * clicks its top face with the main hand's stack, sneaking as asked. Tests work around x 3000, z
 * 60 to 90, and the after-each hook clears blocks there, removes fireflies, resets the player's
 * item use, effects, food, sneak, hand and position, removes the ground block and empties the
 * client player's back slot, so each test starts from the same state.
 */
package com.quadanix.multiverse.world.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.entity.tangled.Firefly;
import com.quadanix.multiverse.world.entity.vehicle.MVChestBoat;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.block.RegalTigerCarpetBlock;
import com.quadanix.multiverse.world.level.block.RegalTigerCarpetMultiBlock;
import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * The firefly jar, the enchanted mushroom, the regal tiger carpet, the capes, the creative tab, the horse armour and
 * the boats, used as the game uses them.
 */
class MultiverseItemsTest {
    private static final ServerPlayer PLAYER = TestServer.get().getPlayerList().getPlayers().get(0);
    private static final ServerLevel LEVEL = PLAYER.serverLevel();
    /**
     * Captured once when the class loads, so every test returns the player to the same spot.
     */
    private static final Vec3 HOME = PLAYER.position();
    /**
     * Ground for the mushroom test; at z 90 it is outside the box restore clears, so restore
     * removes it on its own.
     */
    private static final BlockPos GROUND = new BlockPos(3000, 99, 90);

    /** Uses the main hand's stack on the top of a stone block placed at ground. */
    private static InteractionResult useOn(BlockPos ground, boolean sneaking) {
        LEVEL.setBlockAndUpdate(ground, Blocks.STONE.defaultBlockState());
        PLAYER.setShiftKeyDown(sneaking);
        // The hit point is half a block above the block centre, on its top face.
        return PLAYER.getMainHandItem().useOn(new UseOnContext(PLAYER, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(ground).add(0, 0.5, 0), Direction.UP, ground, false)));
    }

    @AfterEach
    void restore() {
        // Clears x 2998 to 3004, y 99 to 101, z 60 to 82, covering the jar, dispenser, boat and
        // carpet setups.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(2998, 99, 60), new BlockPos(3004, 101, 82))) LEVEL.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        LEVEL.getEntitiesOfClass(Firefly.class, new AABB(2990, 90, 50, 3010, 110, 70)).forEach(Firefly::discard);
        PLAYER.stopUsingItem();
        PLAYER.removeAllEffects();
        PLAYER.getFoodData().setFoodLevel(20);
        PLAYER.setShiftKeyDown(false);
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        PLAYER.moveTo(HOME);
        LEVEL.removeBlock(GROUND, false);
        // Cape state lives in the client player's curios, so it is reset there.
        CuriosApi.getCuriosInventory(Minecraft.getInstance().player).get().setStack("back", ItemStack.EMPTY);
    }

    @Test
    void fireflyJarReleasesAFireflyOnSneakUse() {
        // The default instance is expected to hold six, since one release leaves 5.
        ItemStack jar = MultiverseItems.FIREFLY_JAR.get().getDefaultInstance();
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, jar);
        BlockPos ground = new BlockPos(3000, 99, 60);
        AABB above = new AABB(ground.above()).expandTowards(0, 1, 0);
        // Without sneaking the jar does nothing; sneaking releases one firefly into the two blocks
        // above the ground.
        assertEquals(InteractionResult.PASS, useOn(ground, false));
        assertTrue(useOn(ground, true).consumesAction());
        assertEquals(1, LEVEL.getEntitiesOfClass(Firefly.class, above).size());
        assertEquals(5, jar.getTag().getByte("Count"));
        // Count set to 1 tests the last release, which must leave an empty glass bottle in the
        // hand.
        jar.getTag().putByte("Count", (byte) 1);
        useOn(ground, true);
        assertEquals(2, LEVEL.getEntitiesOfClass(Firefly.class, above).size());
        assertTrue(PLAYER.getMainHandItem().is(Items.GLASS_BOTTLE));
    }

    @Test
    void enchantedMushroomGivesNauseaOrSpeedAndOneFood() {
        ItemStack mushrooms = new ItemStack(MultiverseItems.ENCHANTED_MUSHROOM.get(), 30);
        TestServer.putAbove(PLAYER, GROUND, 0);
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, mushrooms);
        // Food level 10 of 20 with 1 food per mushroom: ten of the twenty meals fill it to 20 and
        // the rest are eaten while full.
        PLAYER.getFoodData().setFoodLevel(10);
        Set<String> effects = new HashSet<>();
        // Twenty meals take the stack from 30 to 10; the effect strings collected must come to
        // exactly nausea level 0 and speed level 1, each for 200 ticks.
        for (int i = 0; i < 20; i++) {
            // Eaten even when full, in 24 ticks.
            assertTrue(mushrooms.use(LEVEL, PLAYER, InteractionHand.MAIN_HAND).getResult().consumesAction());
            // 24 player ticks finish eating one mushroom.
            for (int tick = 0; tick < 24; tick++) PLAYER.tick();
            effects.add(PLAYER.getActiveEffects().iterator().next().toString());
            // Effects are removed each round so the next meal's effect is the only one active.
            PLAYER.removeAllEffects();
        }
        assertEquals(Set.of(new MobEffectInstance(MobEffects.CONFUSION, 200, 0).toString(), new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 1).toString()), effects);
        assertEquals(10, mushrooms.getCount());
        assertEquals(20, PLAYER.getFoodData().getFoodLevel());
    }

    @Test
    void regalTigerCarpetLaysSixCellsOrNothing() {
        // Facing yaw 0, the player is expected to lay the carpet facing south.
        PLAYER.moveTo(3000.5, 100, 70.5, 0, 0);
        ItemStack carpets = new ItemStack(MultiverseItems.REGAL_TIGER_CARPET.get(), 2);
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, carpets);
        BlockPos main = new BlockPos(3000, 100, 80);
        // Clicking the stone below main places the carpet's main block at main.
        assertTrue(useOn(main.below(), false).consumesAction());
        assertEquals(Direction.SOUTH, LEVEL.getBlockState(main).getValue(RegalTigerCarpetBlock.FACING));
        // Each part position must hold a part block whose PART matches its map key and whose block
        // entity points back to main.
        for (var part : RegalTigerCarpetBlock.getPartPositions(main, Direction.SOUTH).entrySet()) {
            assertEquals(part.getKey(), LEVEL.getBlockState(part.getValue()).getValue(RegalTigerCarpetMultiBlock.PART));
            assertEquals(main, LEVEL.getBlockEntity(part.getValue(), MultiverseBlockEntityTypes.REGAL_TIGER_CARPET_PART.get()).get().mainBlock);
        }
        // Facing south, it runs south and west of the main block, which knows its parts.
        assertTrue(LEVEL.getBlockState(new BlockPos(2999, 100, 82)).is(MultiverseBlocks.REGAL_TIGER_CARPET_PART.get()));
        // Six cells: the main block plus its 5 extra blocks.
        assertEquals(5, LEVEL.getBlockEntity(main, MultiverseBlockEntityTypes.REGAL_TIGER_CARPET.get()).get().getExtraBlocks().size());
        assertEquals(1, carpets.getCount());
        // A blocked cell stops the whole carpet, and the item is kept.
        BlockPos other = main.east(4);
        LEVEL.setBlockAndUpdate(other.south(2), Blocks.STONE.defaultBlockState());
        assertEquals(InteractionResult.FAIL, useOn(other.below(), false));
        assertTrue(LEVEL.getBlockState(other).isAir());
        assertEquals(1, carpets.getCount());
    }

    @Test
    void capeIsWornAsTheSkinsCapeAndTheEnderCapeIsAnimated() {
        AbstractClientPlayer player = Minecraft.getInstance().player;
        // The client player has no skin cape at first, so any texture seen later comes from the
        // back slot.
        assertNull(player.getSkin().capeTexture());
        CuriosApi.getCuriosInventory(player).get().setStack("back", new ItemStack(MultiverseItems.GILDED_CAPE.get()));
        assertEquals(new ResourceLocation("multiverse", "textures/models/cape/gilded_cape.png"), player.getSkin().capeTexture());
        CuriosApi.getCuriosInventory(player).get().setStack("back", new ItemStack(MultiverseItems.ENDER_CAPE.get()));
        // The frame counter is read before ticking; three ticks must advance it one frame,
        // wrapping after 20.
        int frame = ((AnimatedCapeItem) MultiverseItems.ENDER_CAPE.get()).frame;
        for (int i = 0; i < 3; i++) player.tick();
        assertEquals(new ResourceLocation("multiverse", "textures/models/cape/ender_cape/" + (frame + 1) % 20 + ".png"), player.getSkin().capeTexture());
    }

    @Test
    void tabGivesDefaultStacksPyrotiteArmourDispensesOntoAHorseAndBoatsStayOutOfBlocksAndBreakIntoThemselves() {
        // The creative tab's firefly jar must show a Count of 6.
        assertEquals(6, MultiverseCreativeModeTabs.MULTIVERSE.get().getDisplayItems().stream().filter(s -> s.is(MultiverseItems.FIREFLY_JAR.get())).findFirst().orElseThrow().getTag().getByte("Count"));

        BlockPos dispenser = new BlockPos(3000, 100, 62);
        // The dispenser faces east at the horse one block away; a redstone block to its west
        // powers it.
        LEVEL.setBlockAndUpdate(dispenser, Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST));
        Horse horse = EntityType.HORSE.create(LEVEL);
        horse.setTamed(true);
        horse.moveTo(3001.5, 100, 62.5);
        LEVEL.addFreshEntity(horse);
        ((DispenserBlockEntity) LEVEL.getBlockEntity(dispenser)).setItem(0, new ItemStack(MultiverseItems.PYROTITE_HORSE_ARMOR.get()));
        LEVEL.setBlockAndUpdate(dispenser.west(), Blocks.REDSTONE_BLOCK.defaultBlockState());
        // Four level ticks let the dispenser fire; the horse is discarded before the check, which
        // still reads the armour it stored.
        for (int i = 0; i < 4; i++) LEVEL.tick(() -> true);
        horse.discard();
        assertTrue(horse.getArmor().is(MultiverseItems.PYROTITE_HORSE_ARMOR.get()));

        // The chest boat is not placed into the wall ahead, but on the floor below; broken, it drops itself and what it holds.
        ItemStack boats = new ItemStack(MultiverseItems.ASHEN_CHEST_BOAT.get(), 2);
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, boats);
        // Yaw -90 faces east, where stone stands two blocks ahead at y 101; pitch 90 then turns
        // the player to look at the floor block below.
        PLAYER.moveTo(3000.5, 100, 66.5, -90, 0);
        LEVEL.setBlockAndUpdate(new BlockPos(3002, 101, 66), Blocks.STONE.defaultBlockState());
        LEVEL.setBlockAndUpdate(new BlockPos(3000, 99, 66), Blocks.STONE.defaultBlockState());
        assertEquals(InteractionResult.FAIL, boats.use(LEVEL, PLAYER, InteractionHand.MAIN_HAND).getResult());
        PLAYER.setXRot(90);
        assertTrue(boats.use(LEVEL, PLAYER, InteractionHand.MAIN_HAND).getResult().consumesAction());
        // Turned back to yaw 0 before attacking.
        PLAYER.moveTo(3000.5, 100, 66.5, 0, 0);
        MVChestBoat boat = LEVEL.getEntitiesOfClass(MVChestBoat.class, new AABB(2998, 99, 64, 3004, 102, 69)).get(0);
        boat.setItem(0, new ItemStack(Items.STICK));
        // Up to ten attacks, stopping once the boat is removed.
        for (int i = 0; i < 10 && !boat.isRemoved(); i++) PLAYER.attack(boat);
        List<ItemEntity> drops = LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(2998, 99, 64, 3004, 102, 69));
        drops.forEach(ItemEntity::discard);
        // Drops are compared as a set of item types, so how many of each is not checked.
        assertEquals(Set.of(MultiverseItems.ASHEN_CHEST_BOAT.get(), Items.STICK), drops.stream().map(e -> e.getItem().getItem()).collect(Collectors.toSet()));
    }
}

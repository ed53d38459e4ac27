/*
 * Drives the mod's block-entity blocks on a test server the way play does, using the shared set,
 * tick and useOn helpers from BlockJobsTest. The blocks are the forgotten idol, the pearl
 * stabilizer and the regal tiger carpet. Each test works on the block at POS, in the overworld or
 * the nether. It clicks with a stack in the first player's hand, reads the block state, the
 * player's idol binding and the items dropped nearby, and for the stabilizer opens the client's
 * screen and presses its button. Stabilizer runs need the client's menu to be in sync, so tests
 * tick once after changing slots before they click, then count ticks to the end of the run.
 * restore clears both levels at POS and resets the hand, the open menu and the idol binding after
 * every test.
 */
package com.quadanix.multiverse.world.level.block;

import static com.quadanix.multiverse.world.level.block.BlockJobsTest.set;
import static com.quadanix.multiverse.world.level.block.BlockJobsTest.tick;
import static com.quadanix.multiverse.world.level.block.BlockJobsTest.useOn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.client.gui.screens.inventory.StabilizerScreen;
import com.quadanix.multiverse.sounds.MultiverseSoundEvents;
import com.quadanix.multiverse.stats.MultiverseStats;
import com.quadanix.multiverse.world.entity.component.ForgottenIdolComponent;
import com.quadanix.multiverse.world.inventory.StabilizerMenu;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.entity.PearlStabilizerBlockEntity;
import com.quadanix.multiverse.world.level.block.state.properties.Direction8;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The mod's blocks with a block entity, used as the game uses them. */
class BlockEntityJobsTest {
    /**
     * The nether is needed so one test can place an idol at the same coordinates in a second
     * dimension.
     */
    private static final ServerLevel LEVEL = TestServer.get().overworld(), NETHER = TestServer.get().getLevel(Level.NETHER);
    private static final ServerPlayer PLAYER = TestServer.get().getPlayerList().getPlayers().get(0);
    private static final BlockPos POS = new BlockPos(2030, 100, 0);
    /**
     * The hand contents when the test instance is made, put back by restore.
     */
    private final ItemStack held = PLAYER.getMainHandItem();

    /** Right-clicks the block at POS with the stack in hand; returns what the hand holds after. */
    private static ItemStack use(Level level, ItemStack stack) {
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The click hits the centre of POS on its top face, as if the player right-clicked the
        // block from above.
        level.getBlockState(POS).use(level, PLAYER, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(POS), Direction.UP, POS, false));
        // The block may take, give or swap the held stack, so the hand is read back after the
        // click instead of returning stack.
        return PLAYER.getMainHandItem();
    }

    private static List<ItemStack> drops(Level level) {
        // Drops are looked for within three blocks of POS and discarded, so a later call or test
        // does not count them again.
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(POS).inflate(3));
        drops.forEach(ItemEntity::discard);
        return drops.stream().map(ItemEntity::getItem).toList();
    }

    private static ItemStack pearls(int count, boolean bound) {
        ItemStack pearls = new ItemStack(MultiverseItems.DIMENSIONAL_PEARL.get(), count);
        // A bound pearl carries the overworld as its TargetDimension; an unbound one has no tag.
        if (bound) pearls.getOrCreateTag().putString("TargetDimension", "minecraft:overworld");
        return pearls;
    }

    private static PearlStabilizerBlockEntity stabilizer() {
        set(MultiverseBlocks.PEARL_STABILIZER.get(), POS);
        return (PearlStabilizerBlockEntity) LEVEL.getBlockEntity(POS);
    }

    /** Stands the player on stone two blocks south of POS, within the stabilizer's reach; returns where it stood. */
    private static Vec3 standByTheStabilizer() {
        Vec3 home = PLAYER.position();
        set(Blocks.STONE, POS.south(2).below());
        // This is the centre of the column two blocks south of POS, standing on the stone set just
        // below it.
        PLAYER.moveTo(POS.getX() + 0.5, POS.getY(), POS.getZ() + 2.5);
        return home;
    }

    /** Clicks the button of the stabilizer screen open on the client. */
    private static void clickStabilize() {
        // The test takes the screen's first child to be the stabilize button; the click lands one
        // pixel inside its top-left corner with button 0, the left button.
        Button button = (Button) Minecraft.getInstance().screen.children().get(0);
        Minecraft.getInstance().screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
    }

    @AfterEach
    void restore() {
        // The stabilizer drops its contents when the block goes (see the hopper test), so emptying
        // it first keeps restore from spilling items.
        if (LEVEL.getBlockEntity(POS) instanceof PearlStabilizerBlockEntity stabilizer) stabilizer.clearContent();
        for (ServerLevel level : List.of(LEVEL, NETHER)) {
            level.setBlockAndUpdate(POS, Blocks.AIR.defaultBlockState());
            level.setBlockAndUpdate(POS.south(2).below(), Blocks.AIR.defaultBlockState());
            drops(level);
        }
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, held);
        // This closes whatever menu a stabilizer test opened, so the next test starts with no
        // container.
        PLAYER.closeContainer();
        ForgottenIdolComponent.get(PLAYER).idolPos = null;
        ForgottenIdolComponent.get(PLAYER).idolDimension = null;
    }

    @Test
    void idolFacesThePlacerTakesGivesAndSwapsItemsAndDropsItOnRemoval() {
        float yRot = PLAYER.getYRot();
        // A yaw of 100 looks roughly west, so an idol that faces its placer should face east.
        PLAYER.setYRot(100);
        set(Blocks.STONE, POS.below());
        // Clicking the top of the stone below POS places the idol at POS. The stone is removed
        // right away so it does not stay in the world.
        useOn(PLAYER, MultiverseBlocks.FORGOTTEN_IDOL.get(), POS.below(), Direction.UP, 100);
        set(Blocks.AIR, POS.below());
        PLAYER.setYRot(yRot);
        assertEquals(Direction8.EAST, LEVEL.getBlockState(POS).getValue(ForgottenIdolBlock.FACING));

        assertTrue(use(LEVEL, new ItemStack(Items.STICK)).isEmpty());
        assertTrue(LEVEL.getBlockState(POS).getValue(ForgottenIdolBlock.HAS_ITEM));
        // Holding an item makes the idol give a strong redstone signal of 15 and a comparator
        // output of 1.
        assertEquals(15, LEVEL.getBlockState(POS).getSignal(LEVEL, POS, Direction.UP));
        assertEquals(1, LEVEL.getBlockState(POS).getAnalogOutputSignal(LEVEL, POS));
        // Using an idol that already holds an item swaps stacks: the emerald goes in and the stick
        // comes back to the hand.
        assertTrue(use(LEVEL, new ItemStack(Items.EMERALD)).is(Items.STICK));
        assertTrue(use(LEVEL, ItemStack.EMPTY).is(Items.EMERALD));
        use(LEVEL, new ItemStack(Items.STICK));
        set(Blocks.AIR, POS);
        // Setting the idol to air drops the stick it held.
        assertTrue(drops(LEVEL).get(0).is(Items.STICK));
    }

    @Test
    void totemBindsThisIdolUntilTakenOrTheIdolIsBroken() {
        set(MultiverseBlocks.FORGOTTEN_IDOL.get(), POS);
        NETHER.setBlockAndUpdate(POS, MultiverseBlocks.FORGOTTEN_IDOL.get().defaultBlockState());
        ForgottenIdolComponent binding = ForgottenIdolComponent.get(PLAYER);
        Vec3 home = PLAYER.position();
        // The player clicks from two blocks south of POS and is moved home once the click is done.
        PLAYER.moveTo(Vec3.atBottomCenterOf(POS.south(2)));
        // Clearing the sent packets makes the checks below see only what this click sent.
        PLAYER.connection.getSent().clear();
        use(LEVEL, new ItemStack(Items.TOTEM_OF_UNDYING));
        PLAYER.moveTo(home);
        assertEquals(POS, binding.idolPos);
        assertEquals(Level.OVERWORLD, binding.idolDimension);
        assertTrue(PLAYER.connection.getSent().contains(new ClientboundSystemChatPacket(Component.translatable("block.multiverse.set_emergency_pos"), false)));
        // The x check shows that the sound plays at the centre of the idol's block.
        assertTrue(PLAYER.connection.getSent().stream().anyMatch(p -> p instanceof ClientboundSoundPacket s && s.sound().value() == MultiverseSoundEvents.FORGOTTEN_IDOL_SET.get() && s.x() == POS.getX() + 0.5), "heard");
        // An idol at the same coordinates in another dimension is another idol.
        use(NETHER, new ItemStack(Items.APPLE));
        assertEquals(Level.OVERWORLD, binding.idolDimension);
        // Taking the totem back with an empty hand clears the bound position.
        assertTrue(use(LEVEL, ItemStack.EMPTY).is(Items.TOTEM_OF_UNDYING));
        assertNull(binding.idolPos);

        // The totem is put back to bind again, so breaking the idol can be shown to clear the
        // dimension and drop the totem.
        use(LEVEL, new ItemStack(Items.TOTEM_OF_UNDYING));
        set(Blocks.AIR, POS);
        assertNull(binding.idolDimension);
        assertTrue(drops(LEVEL).get(0).is(Items.TOTEM_OF_UNDYING));
    }

    @Test
    void stabilizerUseOpensTheMenuAndARunDropsTheBoundPearlsAndTakesTheCopper() {
        Vec3 home = standByTheStabilizer();
        try {
            PearlStabilizerBlockEntity stabilizer = stabilizer();
            Stat<?> stat = Stats.CUSTOM.get(MultiverseStats.INTERACT_WITH_PEARL_STABILIZER.get());
            // The stat is read before the click, so the check holds whatever earlier runs have
            // recorded.
            int uses = PLAYER.getStat(stat);
            use(LEVEL, ItemStack.EMPTY);
            assertEquals(uses + 1, PLAYER.getStat(stat));
            // Opening the block sets the server player's menu to a StabilizerMenu, and the slots
            // are filled through it.
            StabilizerMenu menu = (StabilizerMenu) PLAYER.containerMenu;
            menu.getSlot(0).set(pearls(2, false));
            menu.getSlot(1).set(new ItemStack(Items.COPPER_INGOT, 10));
            // That is 20 copper in total across slots 1 and 2, more than the two pearls need.
            menu.getSlot(2).set(new ItemStack(Items.COPPER_INGOT, 10));
            // The client's menu gets them at the next tick, and the screen's button starts the run.
            tick(1);
            clickStabilize();
            // The run is still active 64 ticks after the click and has dropped nothing. The next
            // tick ends it and drops the bound pair.
            tick(64);
            assertTrue(LEVEL.getBlockState(POS).getValue(PearlStabilizerBlock.ACTIVE));
            assertEquals(List.of(), drops(LEVEL));
            tick(1);
            ItemStack bound = drops(LEVEL).get(0);
            assertEquals(2, bound.getCount());
            assertEquals("minecraft:overworld", bound.getTag().getString("TargetDimension"));
            // 8 copper per pearl in the overworld, taken from slot 1 first.
            assertEquals(List.of(0, 0, 4), List.of(stabilizer.getItem(0).getCount(), stabilizer.getItem(1).getCount(), stabilizer.getItem(2).getCount()));
            assertFalse(LEVEL.getBlockState(POS).getValue(PearlStabilizerBlock.ACTIVE));
        } finally {
            PLAYER.moveTo(home.x, home.y, home.z);
        }
    }

    @Test
    void theClientsScreenOpensAndItsButtonStartsARunOnceTheMenuAllowsOne() {
        Vec3 home = standByTheStabilizer();
        try {
            PearlStabilizerBlockEntity stabilizer = stabilizer();
            // One unbound pearl goes straight into the block entity before the screen opens.
            stabilizer.setItem(0, pearls(1, false));
            use(LEVEL, ItemStack.EMPTY);
            StabilizerScreen screen = (StabilizerScreen) Minecraft.getInstance().screen;
            StabilizerMenu menu = screen.getMenu();
            // The screen's menu is the client player's menu, so its values arrive from the server
            // only as ticks sync them.
            assertSame(menu, Minecraft.getInstance().player.containerMenu);
            assertEquals(POS, menu.getPos());
            List<Object> sent = PLAYER.connection.getSent();
            // The packet count before the clicks, so only packets sent afterwards are searched.
            int before = sent.size();

            // No copper yet: the menu allows no run, and the click starts none.
            clickStabilize();
            tick(1);
            // The total time stays 0 because the click with no copper started nothing.
            assertEquals(0, menu.getStabilizingTotalTime());
            // The copper reaches the client's menu at the next tick; the click starts a run of 62
            // ticks for one pearl, heard at the stabilizer.
            stabilizer.setItem(1, new ItemStack(Items.COPPER_INGOT, 8));
            tick(1);
            clickStabilize();
            // The server sends this level event at POS as soon as the click starts the run.
            assertTrue(sent.subList(before, sent.size()).contains(new ClientboundLevelEventPacket(10044, POS, 0, false)));
            assertTrue(Minecraft.getInstance().level.playedSounds.contains(MultiverseSoundEvents.PEARL_STABILIZER_USE.get()));
            tick(10);
            assertEquals(62, menu.getStabilizingTotalTime());
            assertTrue(menu.getStabilizingTicks() > 0);
            // 10 plus 52 ticks make up the 62-tick run, so the bound pearl has dropped by now.
            tick(52);
            assertEquals("minecraft:overworld", drops(LEVEL).get(0).getTag().getString("TargetDimension"));
            assertTrue(stabilizer.getItem(1).isEmpty());

            // A creative player's click binds a pearl with no copper.
            PLAYER.setGameMode(GameType.CREATIVE);
            // No copper is placed this time: creative mode alone lets the run start.
            stabilizer.setItem(0, pearls(1, false));
            tick(1);
            clickStabilize();
            tick(62);
            assertEquals("minecraft:overworld", drops(LEVEL).get(0).getTag().getString("TargetDimension"));
        } finally {
            PLAYER.setGameMode(GameType.SURVIVAL);
            PLAYER.moveTo(home.x, home.y, home.z);
        }
    }

    @Test
    void aRunEndsWhenItsPearlsLeaveTheSlot() {
        Vec3 home = standByTheStabilizer();
        try {
            PearlStabilizerBlockEntity stabilizer = stabilizer();
            // Sixteen pearls taken out during their run (a creative player's, without copper) and
            // one put back: the run is over, nothing is bound.
            stabilizer.setItem(0, pearls(16, false));
            PLAYER.setGameMode(GameType.CREATIVE);
            use(LEVEL, ItemStack.EMPTY);
            clickStabilize();
            // Sixteen pearls make a 100-tick run. The value is set right after the click, before
            // any tick.
            assertEquals(100, stabilizer.stabilizingTotalTime);
            tick(1);
            // The pearls are taken out without a block update one tick into the run. One pearl
            // goes back a tick later, and 100 more ticks drop nothing, so that pearl was not bound
            // by the earlier run.
            stabilizer.removeItemNoUpdate(0);
            tick(1);
            stabilizer.setItem(0, pearls(1, false));
            tick(100);
            assertEquals(List.of(), drops(LEVEL));
        } finally {
            PLAYER.setGameMode(GameType.SURVIVAL);
            PLAYER.moveTo(home.x, home.y, home.z);
        }
    }

    @Test
    void stabilizerTakesCopperAndOneUnboundPearlStackFromHoppersAndDropsItsItemsWhenBroken() {
        PearlStabilizerBlockEntity stabilizer = stabilizer();
        assertTrue(stabilizer.canPlaceItemThroughFace(1, new ItemStack(Items.COPPER_INGOT), Direction.UP));
        // A pearl that already has a TargetDimension is refused through the top face; an unbound
        // one is accepted while slot 0 is empty.
        assertFalse(stabilizer.canPlaceItemThroughFace(0, pearls(1, true), Direction.UP));
        assertTrue(stabilizer.canPlaceItemThroughFace(0, pearls(1, false), Direction.UP));
        stabilizer.setItem(0, pearls(3, false));
        stabilizer.setItem(4, new ItemStack(Items.COPPER_INGOT, 5));
        // Once slot 0 holds a pearl stack, more pearls are refused, so hoppers fill only one
        // stack.
        assertFalse(stabilizer.canPlaceItemThroughFace(0, pearls(1, false), Direction.UP));
        assertFalse(stabilizer.canTakeItemThroughFace(0, pearls(1, false), Direction.DOWN));
        set(Blocks.AIR, POS);
        // Breaking the block drops the 3 pearls and the 5 copper from slot 4. Sorting the counts
        // makes the check independent of drop order.
        assertEquals(List.of(3, 5), drops(LEVEL).stream().map(ItemStack::getCount).sorted().toList());
    }

    @Test
    void stabilizerMenuShiftClickSendsPearlsAndCopperInAndOtherItemsBetweenInventoryAndHotbar() {
        PearlStabilizerBlockEntity stabilizer = stabilizer();
        // A separate Inventory tied to the player, so the moves do not touch the player's real
        // inventory.
        Inventory inventory = new Inventory(PLAYER);
        StabilizerMenu menu = new StabilizerMenu(1, inventory, stabilizer, new SimpleContainerData(5));
        // Menu slots: 0 pearl, 1-4 copper, 5-31 inventory (9-35), 32-40 hotbar (0-8).
        inventory.setItem(0, new ItemStack(Items.EMERALD));
        inventory.setItem(9, new ItemStack(Items.APPLE, 5));
        inventory.setItem(10, new ItemStack(Items.COPPER_INGOT, 7));
        inventory.setItem(11, pearls(2, false));
        // The apple moves first and frees inventory slot 9. The copper and pearls go into the
        // stabilizer, and the emerald from hotbar slot 0 then lands in the freed slot 9 while the
        // apple takes hotbar slot 1.
        for (int slot : new int[] {5, 6, 7, 32}) menu.quickMoveStack(PLAYER, slot);
        assertEquals(List.of(2, 7), List.of(stabilizer.getItem(0).getCount(), stabilizer.getItem(1).getCount()));
        assertTrue(inventory.getItem(1).is(Items.APPLE) && inventory.getItem(9).is(Items.EMERALD));
        // Copper shifted out of menu slot 1 lands in slot 10, the first free inventory slot now
        // that the emerald sits in slot 9.
        menu.quickMoveStack(PLAYER, 1);
        assertTrue(inventory.getItem(10).is(Items.COPPER_INGOT));
    }

    @Test
    void placedTigerCarpetStaysWholeAndFallsApartWhenACellGoes() {
        set(Blocks.STONE, POS.below());
        // With a null player the carpet is placed at POS from the stone top. The cells it covers
        // are then taken from getPartPositions for NORTH, plus POS itself.
        useOn(null, MultiverseItems.REGAL_TIGER_CARPET.get(), POS.below(), Direction.UP, 100);
        set(Blocks.AIR, POS.below());
        List<BlockPos> cells = new ArrayList<>(RegalTigerCarpetBlock.getPartPositions(POS, Direction.NORTH).values());
        cells.add(POS);
        // After 6 ticks every cell must hold a block entity.
        tick(6);
        for (BlockPos cell : cells) assertTrue(LEVEL.getBlockEntity(cell) != null);
        set(Blocks.AIR, POS.north(2).east());
        tick(4);
        for (BlockPos cell : cells) assertTrue(LEVEL.getBlockState(cell).isAir());
        List<ItemStack> drops = drops(LEVEL);
        assertTrue(drops.size() == 1 && drops.get(0).is(MultiverseItems.REGAL_TIGER_CARPET.get()));
    }
}

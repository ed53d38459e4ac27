/*
 * Checks the forgotten idol and the mossy cape against the shared test server and its first
 * player. The first test places an idol holding a totem and binds the player to it through the
 * component's position and dimension fields. It then deals lethal damage and expects the rescue to
 * keep the player alive, move them to the idol, empty the idol's hand and clear the binding. It
 * also checks that a binding into an unknown dimension saves no one, and that a hedgehog only
 * starts walking once the idol holds berries. Each test restores health, position, effects and
 * placed blocks afterwards, because later tests reuse the same player and levels.
 */
package com.quadanix.multiverse.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.entity.component.ForgottenIdolComponent;
import com.quadanix.multiverse.world.entity.tangled.Hedgehog;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.block.entity.ForgottenIdolBlockEntity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * The forgotten idol's totem rescue and its lure; a worn cape is shown and the mossy one softens falls.
 */
class IdolAndCapeMixinsTest {
    /**
     * The rescue is expected to move the player to this block's centre: 6000 + 0.5, 100, 300 +
     * 0.5.
     */
    private static final BlockPos IDOL = new BlockPos(6000, 100, 300);

    @Test
    void boundIdolHoldingATotemRescuesItsPlayerAndLuresTemptedMobs() {
        ServerLevel overworld = TestServer.get().overworld();
        ServerPlayer player = TestServer.get().getPlayerList().getPlayers().get(0);
        Vec3 from = player.position();
        float health = player.getHealth();
        overworld.setBlockAndUpdate(IDOL, MultiverseBlocks.FORGOTTEN_IDOL.get().defaultBlockState());
        ForgottenIdolBlockEntity idol = (ForgottenIdolBlockEntity) overworld.getBlockEntity(IDOL);
        idol.setItemInHand(new ItemStack(Items.TOTEM_OF_UNDYING));
        ForgottenIdolComponent binding = ForgottenIdolComponent.get(player);
        binding.idolPos = IDOL;
        binding.idolDimension = Level.OVERWORLD;
        // Zeroing the hurt cooldown makes sure the lethal hit below is applied and not absorbed by
        // immunity left from earlier damage.
        player.invulnerableTime = 0;
        // 1000 damage is far above the player's health, so surviving depends on the idol's totem.
        player.hurt(player.damageSources().generic(), 1000.0F);
        assertTrue(player.isAlive());
        assertTrue(player.connection.getSent().contains(new ClientboundEntityEventPacket(player.getId(), (byte) 35)), "totem animation");
        // After the rescue, health is left at exactly 1, as a vanilla totem leaves it.
        assertEquals(1.0F, player.getHealth());
        assertEquals(new Vec3(6000.5, 100, 300.5), player.position());
        assertTrue(idol.getItemInHand().isEmpty());
        // A rescue uses up the binding, so it cannot save the player a second time.
        assertNull(binding.idolPos);
        // Clears the effects the totem granted and restores health and position, so later tests
        // start from the same player state.
        player.removeAllEffects();
        player.setHealth(health);
        player.teleportTo(from.x, from.y, from.z);

        // A link into a dimension the server no longer has rescues no one, and is dropped.
        ServerPlayer stray = new ServerPlayer(TestServer.get(), overworld, new GameProfile(UUID.randomUUID(), "Stray"));
        // The finally block removes this player even if an assertion fails, so the player list
        // keeps its earlier contents.
        TestServer.get().getPlayerList().placeNewPlayer(stray);
        try {
            ForgottenIdolComponent.get(stray).idolPos = IDOL;
            ForgottenIdolComponent.get(stray).idolDimension = ResourceKey.create(Registries.DIMENSION, IntoTheMultiverse.id("gone"));
            stray.hurt(stray.damageSources().generic(), 1000.0F);
            // Nothing rescues this player, so the lethal hit kills them.
            assertFalse(stray.isAlive());
            assertNull(ForgottenIdolComponent.get(stray).idolDimension);
        } finally {
            TestServer.get().getPlayerList().remove(stray);
        }

        // A hedgehog, tempted by fox food, walks to the idol once it holds berries.
        Hedgehog hedgehog = MultiverseEntityTypes.HEDGEHOG.get().create(overworld);
        // Five blocks east of the idol, whose hand is empty now that the rescue used the totem.
        hedgehog.moveTo(IDOL.east(5), 0, 0);
        hedgehog.tick();
        // With nothing in the idol's hand, the hedgehog has no path to follow.
        assertTrue(hedgehog.getNavigation().isDone());
        idol.setItemInHand(new ItemStack(Items.GLOW_BERRIES));
        hedgehog.tick();
        // After the berries go in, the next tick gives the hedgehog a path.
        assertFalse(hedgehog.getNavigation().isDone());
        // Removes the idol so its block entity does not stay in the shared overworld.
        overworld.setBlockAndUpdate(IDOL, Blocks.AIR.defaultBlockState());
    }

    @Test
    void mossyCapeShowsAndSoftensFalls() {
        ServerPlayer player = TestServer.get().getPlayerList().getPlayers().get(0);
        Vec3 from = player.position();
        BlockPos ground = new BlockPos(6010, 99, 320);
        float health = player.getHealth();
        // A snapshot of the fall-distance stat, so the check below compares only this fall.
        int fallen = player.getStat(Stats.CUSTOM.get(Stats.FALL_ONE_CM));
        // With no cape equipped, the cape model part is not shown.
        assertFalse(player.isModelPartShown(PlayerModelPart.CAPE));
        // Putting the cape in the Curios "back" slot is enough to turn the cape part on.
        CuriosApi.getCuriosInventory(player).get().setStack("back", new ItemStack(MultiverseItems.MOSSY_CAPE.get()));
        assertTrue(player.isModelPartShown(PlayerModelPart.CAPE));
        player.invulnerableTime = 0;
        // A drop of 10 blocks counts 9.86 fallen, 7 damage bare; the cape takes two thirds of it: 4.
        TestServer.putAbove(player, ground, 10);
        // Twenty ticks give the player time to land.
        for (int i = 0; i < 20; i++) player.tick();
        // The cape is taken off before the asserts, so it is gone even if one of them fails.
        CuriosApi.getCuriosInventory(player).get().setStack("back", ItemStack.EMPTY);
        assertEquals(health - 4.0F, player.getHealth());
        assertEquals(fallen + 986, player.getStat(Stats.CUSTOM.get(Stats.FALL_ONE_CM)));
        player.setHealth(health);
        player.invulnerableTime = 0;
        player.moveTo(from);
        // Removes the ground block, so the shared overworld is left as it was.
        player.serverLevel().removeBlock(ground, false);
    }
}

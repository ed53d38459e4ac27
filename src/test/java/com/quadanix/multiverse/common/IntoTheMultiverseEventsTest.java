/*
 * Drives a connected server player's tick directly to check two per-tick jobs. One unlocks the
 * dimension the player stands in; the other drops a forgotten idol link whose block entity can no
 * longer be found. Each is followed by a sync message on the player's connection. A third test
 * inspects the item built for the villagers' banner. The player is the first one on the test
 * server's player list, and the tick tests restore what they change in finally blocks.
 */
package com.quadanix.multiverse.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.entity.component.ForgottenIdolComponent;
import com.quadanix.multiverse.world.entity.component.UnlockedDimensionsComponent;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The player's tick on the server, and the villagers' banner. */
class IntoTheMultiverseEventsTest {
    private static final MinecraftServer SERVER = TestServer.get();

    private static ServerPlayer player() {
        return SERVER.getPlayerList().getPlayers().get(0);
    }

    @Test
    void tickUnlocksTheCurrentDimensionOnlyWhenItHasAWorldIdentification() {
        ServerPlayer player = player();
        // unlocked is the component's live set, changed in place by the tick; saved is a copy kept
        // for restoring it.
        Set<ResourceKey<Level>> unlocked = UnlockedDimensionsComponent.get(player).unlockedDimensions, saved = new HashSet<>(unlocked);
        Vec3 home = player.position();
        try {
            unlocked.remove(Level.OVERWORLD);
            player.tick();
            assertTrue(unlocked.contains(Level.OVERWORLD));
            List<Object> sent = player.connection.getSent();
            // Only the last packet sent is checked, so the unlock sync must be the final thing
            // this tick sends.
            assertTrue(sent.get(sent.size() - 1) instanceof UnlockedDimensionsComponent.UnlockedDimensionsSyncMessage);

            // The End is the case where the tick must not unlock.
            player.teleportTo(SERVER.getLevel(Level.END), 1000.5, 100, 0.5, Set.of(), 0, 0);
            player.tick();
            assertFalse(unlocked.contains(Level.END));
        } finally {
            // addAll followed by retainAll makes the live set equal to the saved copy again,
            // whatever the test added or removed, without replacing the component's set object.
            unlocked.addAll(saved);
            unlocked.retainAll(saved);
            player.teleportTo(SERVER.overworld(), home.x, home.y, home.z, Set.of(), 0, 0);
        }
    }

    @Test
    void tickDropsTheIdolLinkOnceItsBlockEntityIsGone() {
        ServerPlayer player = player();
        ServerLevel level = SERVER.overworld();
        ForgottenIdolComponent link = ForgottenIdolComponent.get(player);
        BlockPos idol = new BlockPos(1000, 80, 6);
        Vec3 home = player.position();
        level.setBlock(idol, MultiverseBlocks.FORGOTTEN_IDOL.get().defaultBlockState(), 3);
        try {
            link.idolPos = idol;
            link.idolDimension = Level.OVERWORLD;
            player.tick();
            // While a block entity exists at idolPos, the tick keeps the link.
            assertEquals(idol, link.idolPos);

            // As for a player who was away when the idol was broken.
            link.idolPos = idol.above();
            player.tick();
            assertNull(link.idolPos);
            assertNull(link.idolDimension);
            // The cleared link is announced by a sync message that carries this same component
            // object; it is searched for among all the packets sent so far.
            assertTrue(player.connection.getSent().stream().anyMatch(p -> p instanceof ForgottenIdolComponent.ForgottenIdolSyncMessage m && m.data() == link));

            // A link into a dimension the server no longer has is dropped too.
            link.idolPos = idol;
            link.idolDimension = ResourceKey.create(Registries.DIMENSION, IntoTheMultiverse.id("gone"));
            player.tick();
            assertNull(link.idolPos);
            assertNull(link.idolDimension);
        } finally {
            link.idolPos = null;
            link.idolDimension = null;
            level.setBlock(idol, Blocks.AIR.defaultBlockState(), 3);
            player.teleportTo(home.x, home.y, home.z);
        }
    }

    @Test
    void villagerBannerIsANamedWhiteBannerWithSixPatterns() {
        ItemStack banner = IntoTheMultiverse.getVillagerBannerInstance();
        assertTrue(banner.is(Items.WHITE_BANNER));
        // 10 is the NBT id for compound tags, so the pattern list is read as compounds.
        assertEquals(6, banner.getTag().getCompound("BlockEntityTag").getList("Patterns", 10).size());
        // HideFlags must have only the bit for the ADDITIONAL tooltip part set.
        assertEquals(1 << ItemStack.TooltipPart.ADDITIONAL.ordinal(), banner.getTag().getInt("HideFlags"));
        assertEquals(Component.translatable("block.minecraft.ominous_banner").withStyle(ChatFormatting.GOLD), banner.getHoverName());
    }
}

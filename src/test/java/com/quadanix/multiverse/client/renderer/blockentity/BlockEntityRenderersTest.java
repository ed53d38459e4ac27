/*
 * Checks which buffers the client's block entity render dispatcher asks for when it draws the
 * forgotten idol and the pearl stabilizer. Each case places a block at one fixed position in the
 * test server's overworld and takes its block entity. The case then passes that block entity to
 * render, which records one entry per render type requested through the shared buffer source.
 * After every test the position goes back to air.
 */
package com.quadanix.multiverse.client.renderer.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.ForgottenIdolBlock;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.block.entity.ForgottenIdolBlockEntity;
import com.quadanix.multiverse.world.level.block.entity.PearlStabilizerBlockEntity;
import com.quadanix.multiverse.world.level.block.state.properties.Direction8;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The block entity renderers registered beside the entity ones, run by the client's dispatcher.
 */
class BlockEntityRenderersTest {
    private static final ServerLevel LEVEL = TestServer.get().overworld();
    private static final BlockPos POS = new BlockPos(7000, 100, 0);
    /** The buffers taken: a model's texture, or "item" for an item's pass. */
    private final List<Object> drawn = new ArrayList<>();
    private final MultiBufferSource buffer = type -> {
        drawn.add(type.texture() == null ? "item" : type.texture());
        return new VertexConsumer() {};
    };

    /**
     * Clears the record first so entries from an earlier draw in the same test don't leak in. It
     * then returns a copy, so a later draw through the same buffer cannot change a list that is
     * already being compared.
     */
    private List<Object> render(BlockEntity blockEntity) {
        drawn.clear();
        Minecraft.getInstance().getBlockEntityRenderDispatcher().renderItem(blockEntity, new PoseStack(), buffer, 0xF000F0, OverlayTexture.NO_OVERLAY);
        return List.copyOf(drawn);
    }

    @AfterEach
    void clear() {
        // Runs after every test, including a failing one, so a leftover idol or stabilizer cannot
        // change what the next test finds at POS.
        LEVEL.setBlockAndUpdate(POS, Blocks.AIR.defaultBlockState());
    }

    @Test
    void forgottenIdolHoldsItsItemAndShowsItsArmsOnlyDiagonally() {
        ResourceLocation arms = IntoTheMultiverse.id("textures/entity/forgotten_idol/active.png");
        ForgottenIdolBlockEntity idol = null;
        // Both facings reuse one position, and each setBlockAndUpdate replaces the block, so the
        // block entity is fetched again on every pass.
        for (Direction8 facing : new Direction8[] {Direction8.SOUTH, Direction8.SOUTHEAST}) {
            LEVEL.setBlockAndUpdate(POS, MultiverseBlocks.FORGOTTEN_IDOL.get().defaultBlockState().setValue(ForgottenIdolBlock.FACING, facing).setValue(ForgottenIdolBlock.HAS_ITEM, true));
            idol = (ForgottenIdolBlockEntity) LEVEL.getBlockEntity(POS);
            idol.setItemInHand(new ItemStack(Items.EMERALD));
            // SOUTH expects only the held item's pass. SOUTHEAST expects the arms texture first
            // and then the item, so a diagonal facing adds exactly one buffer ahead of the item.
            // The facing's name is the failure message.
            assertEquals(facing == Direction8.SOUTHEAST ? List.of(arms, "item") : List.of("item"), render(idol), facing.toString());
        }
        // Empties the hand and also clears HAS_ITEM in the state, so neither can still lead to a
        // draw; the last render must request no buffer at all.
        idol.setItemInHand(ItemStack.EMPTY);
        LEVEL.setBlockAndUpdate(POS, LEVEL.getBlockState(POS).setValue(ForgottenIdolBlock.HAS_ITEM, false));
        assertEquals(List.of(), render(LEVEL.getBlockEntity(POS)));
    }

    @Test
    void pearlStabilizerShowsItsFirstSlot() {
        LEVEL.setBlockAndUpdate(POS, MultiverseBlocks.PEARL_STABILIZER.get().defaultBlockState());
        PearlStabilizerBlockEntity stabilizer = (PearlStabilizerBlockEntity) LEVEL.getBlockEntity(POS);
        assertTrue(render(stabilizer).isEmpty());
        stabilizer.setItem(0, new ItemStack(MultiverseItems.DIMENSIONAL_PEARL.get()));
        assertEquals(List.of("item"), render(stabilizer));
        stabilizer.clearContent();
    }
}

package com.quadanix.multiverse.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.PrimaryLevelData;

import org.junit.jupiter.api.Test;

/**
 * What the client start sets up for the mod: the model layers, and at client setup the item
 * properties the item models select on and the blocks' render layers.
 */
class IntoTheMultiverseClientTest {
    private static final ServerPlayer PLAYER = TestServer.get().getPlayerList().getPlayers().get(0);

    private static float property(Item item, ResourceLocation id, ItemStack stack, int seed) {
        return ItemProperties.getProperty(item, id).call(stack, null, PLAYER, seed);
    }

    @Test
    void everyModelLayerIsRegisteredAndBakes() throws IllegalAccessException {
        for (Field field : MultiverseModels.class.getFields()) {
            Minecraft.getInstance().getEntityModels().bakeLayer((ModelLayerLocation) field.get(null));
        }
    }

    @Test
    void clientSetupRegistersTheItemPropertiesAndRenderLayers() {
        ItemStack pearl = new ItemStack(MultiverseItems.DIMENSIONAL_PEARL.get());
        assertEquals(0.0F, property(pearl.getItem(), IntoTheMultiverse.id("dimension"), pearl, 0));
        pearl.getOrCreateTag().putString("TargetDimension", "multiverse:tangled");
        assertEquals(1.0F, property(pearl.getItem(), IntoTheMultiverse.id("dimension"), pearl, 0));

        assertEquals(RenderType.cutoutMipped(), ItemBlockRenderTypes.getChunkRenderType(MultiverseBlocks.ASHEN_LEAVES.get().defaultBlockState()));
        assertEquals(RenderType.translucent(), ItemBlockRenderTypes.getChunkRenderType(MultiverseBlocks.FIRE_GLAZE_BLOCK.get().defaultBlockState()));
    }

    @Test
    void slingshotAndLanternPropertiesPassValuesAboveOneUnclamped() {
        ItemStack slingshot = new ItemStack(MultiverseItems.SLINGSHOT.get());
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, slingshot);
        PLAYER.getInventory().setItem(9, new ItemStack(Items.MAGMA_CREAM));
        assertEquals(8.0F, property(slingshot.getItem(), new ResourceLocation("projectile"), slingshot, 0));
        PLAYER.getInventory().clearContent();
        assertEquals(0.0F, property(slingshot.getItem(), new ResourceLocation("projectile"), slingshot, 0));

        // The lantern is lit when drawn in a hand: the seed is the holder's id plus the display context.
        ItemStack lantern = new ItemStack(MultiverseItems.BLAZING_LANTERN.get());
        assertEquals(1234567.0F, property(lantern.getItem(), new ResourceLocation("in_hand"), lantern, PLAYER.getId() + ItemDisplayContext.THIRD_PERSON_RIGHT_HAND.ordinal()));
        assertEquals(0.0F, property(lantern.getItem(), new ResourceLocation("in_hand"), lantern, PLAYER.getId() + ItemDisplayContext.GUI.ordinal()));
        // A thrown lantern is drawn with its own id as seed, in the client's level.
        ClientLevel level = new ClientLevel(new PrimaryLevelData(), Level.OVERWORLD, PLAYER.server.registryAccess(), PLAYER.serverLevel().dimensionTypeRegistration());
        Entity thrown = MultiverseEntityTypes.BLAZING_LANTERN.get().create(level);
        level.addFreshEntity(thrown);
        assertEquals(1234567.0F, Minecraft.getInstance().getItemRenderer().getModel(lantern, level, null, thrown.getId()).getProperty(new ResourceLocation("in_hand")));
    }
}

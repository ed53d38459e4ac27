package com.quadanix.multiverse.network;

import com.quadanix.multiverse.world.inventory.StabilizerMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPlayPayloadHandler;

/**
 * Only the server's open menu drives the run. These fields are carried on the wire but never read
 * by the handler.
 */
public record StabilizePearlMessage(ItemStack output, int time, boolean negateCopperCost, BlockPos position) implements CustomPacketPayload {

    public StabilizePearlMessage(FriendlyByteBuf byteBuf) {
        // The fields must be read in the same order write() puts them.
        this(byteBuf.readItem(), byteBuf.readInt(), byteBuf.readBoolean(), byteBuf.readBlockPos());
    }

    public void write(FriendlyByteBuf byteBuf) {
        byteBuf.writeItem(output);
        byteBuf.writeInt(time);
        byteBuf.writeBoolean(negateCopperCost);
        byteBuf.writeBlockPos(position);
    }

    @Override
    public ResourceLocation id() {
        return MultiverseNetworking.STABILIZE_PEARL_CHANNEL;
    }
    
    public static IPlayPayloadHandler<StabilizePearlMessage> handle() {
        return (data, context) -> {
            context.workHandler().execute(() -> {
                // Work is done only for packets bound to the server, on the main thread.
                if (!context.flow().isServerbound()) return;
                if (context.player().isPresent()) {
                    ServerPlayer player = (ServerPlayer) context.player().get();
                    // The server's own open stabilizer menu decides and binds the run from what its
                    // slots hold, as its button does, not from the output, time, cost and position
                    // sent (the client's position comes through the menu's short-sized data).
                    if (player.containerMenu instanceof StabilizerMenu menu && menu.stillValid(player) && menu.canStabilize(player)) {
                        // The creative flag is passed on to the menu.
                        menu.stabilize(player.isCreative());
                    }
                }
            });
        };
    }
}

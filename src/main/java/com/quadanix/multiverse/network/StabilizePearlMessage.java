package com.quadanix.multiverse.network;

import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPlayPayloadHandler;

public record StabilizePearlMessage(ItemStack output, int time, boolean negateCopperCost, BlockPos position) implements CustomPacketPayload {

    public StabilizePearlMessage(FriendlyByteBuf byteBuf) {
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
                if (!context.flow().isServerbound()) return;
                if (context.player().isPresent()) {
                    ServerPlayer player = (ServerPlayer) context.player().get();
                    player.level().getBlockEntity(data.position(), MultiverseBlockEntityTypes.PEARL_STABILIZER.get()).ifPresent(pearlStabilizer -> {
                        pearlStabilizer.output = data.output();
                        pearlStabilizer.stabilizingTotalTime = data.time();
                        pearlStabilizer.negateCopperCost = data.negateCopperCost();
                        // The stabilizer's use sound, played by LevelRendererMixin.
                        player.level().levelEvent(10044, data.position(), 0);
                    });
                }
            });
        };
    }
}

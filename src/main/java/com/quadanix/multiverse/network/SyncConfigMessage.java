/*
 * Carries one class_2487 tag in a class_2540 buffer. The constructor writes it into a fresh
 * unpooled buffer with method_10794, and apply reads it back with method_30617 for
 * IntoTheMultiverseConfig.loadTempServerValues.
 */
package com.quadanix.multiverse.network;

import com.quadanix.multiverse.config.IntoTheMultiverseConfig;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2602;
import net.minecraft.class_310;

/**
 * Packet used for syncing the server config with the client.
 */
public class SyncConfigMessage extends class_2540 {

    public SyncConfigMessage(class_2487 tag) {
        super(Unpooled.buffer());
        method_10794(tag);
    }

    public static void apply(class_310 client, class_2602 handler, class_2540 buf, PacketSender responseSender) {
        class_2487 tag = buf.method_30617();
        // The tag is read from buf at once, but loading runs later as a task handed to
        // client.execute.
        client.execute(() -> IntoTheMultiverseConfig.loadTempServerValues(tag));
    }
}

// Stand-in for NeoForge's NetworkRegistry: the registered play payloads; hands a payload to its handler after a trip through a buffer.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPlayPayloadHandler;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NetworkRegistry {
    private static final Map<ResourceLocation, Entry<?>> PLAY = new LinkedHashMap<>();

    private NetworkRegistry() {}

    public record Entry<T extends CustomPacketPayload>(String version, FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {}

    public static IPayloadRegistrar registrar(String namespace) { return new Registrar(namespace, "", false); }

    public static void handle(CustomPacketPayload payload, PlayPayloadContext context) {
        Entry<?> entry = PLAY.get(payload.id());
        if (entry == null) throw new IllegalStateException("Unknown payload " + payload.id());
        deliver(entry, payload, context);
    }

    private static <T extends CustomPacketPayload> void deliver(Entry<T> entry, CustomPacketPayload payload, PlayPayloadContext context) {
        // The payload is written and read back in memory instead of being sent, and the entry's
        // version is never compared with the other side's.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        payload.write(buffer);
        entry.handler().handle(entry.reader().apply(buffer), context);
    }

    private record Registrar(String namespace, String version, boolean isOptional) implements IPayloadRegistrar {
        @Override
        public <T extends CustomPacketPayload> IPayloadRegistrar play(ResourceLocation id, FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {
            if (!id.getNamespace().equals(namespace)) throw new IllegalArgumentException("Payload " + id + " is not in namespace " + namespace);
            if (PLAY.putIfAbsent(id, new Entry<>(version, reader, handler)) != null) throw new IllegalStateException("Duplicate payload " + id);
            return this;
        }

        @Override public IPayloadRegistrar versioned(String version) { return new Registrar(namespace, version, isOptional); }
    }
}

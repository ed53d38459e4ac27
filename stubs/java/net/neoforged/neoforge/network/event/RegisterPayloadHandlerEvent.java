// Stand-in for NeoForge's RegisterPayloadHandlerEvent: mods register their payloads here (mod bus).
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.IPayloadRegistrar;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class RegisterPayloadHandlerEvent extends Event implements IModBusEvent {
    public IPayloadRegistrar registrar(String namespace) { return NetworkRegistry.registrar(namespace); }
}

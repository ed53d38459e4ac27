// Stand-in for Minecraft's StatType: the stats of one kind, one per registry value, made on demand.
package net.minecraft.stats;

import net.minecraft.core.Registry;

import java.util.IdentityHashMap;
import java.util.Map;

public class StatType<T> {
    private final Registry<T> registry;
    private final Map<T, Stat<T>> map = new IdentityHashMap<>();

    public StatType(Registry<T> registry) { this.registry = registry; }

    public Registry<T> getRegistry() { return registry; }
    public boolean contains(T value) { return map.containsKey(value); }
    public Stat<T> get(T value, StatFormatter formatter) { return map.computeIfAbsent(value, v -> new Stat<>(this, v, formatter)); }
    public Stat<T> get(T value) { return get(value, StatFormatter.DEFAULT); }
}

// Stand-in for Minecraft's GameRules: boolean and integer rules by key, with their defaults.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key<BooleanValue> RULE_MOBGRIEFING = new Key<>("mobGriefing", true);
    public static final Key<BooleanValue> RULE_DOENTITYDROPS = new Key<>("doEntityDrops", true);
    public static final Key<BooleanValue> RULE_DAYLIGHT = new Key<>("doDaylightCycle", true);
    public static final Key<IntegerValue> RULE_RANDOMTICKING = new Key<>("randomTickSpeed", 3);
    private final Map<Key<?>, Object> values = new HashMap<>();

    public boolean getBoolean(Key<BooleanValue> key) { return (Boolean) values.getOrDefault(key, key.defaultValue); }
    public int getInt(Key<IntegerValue> key) { return (Integer) values.getOrDefault(key, key.defaultValue); }
    public IntegerValue getRule(Key<IntegerValue> key) { return new IntegerValue(v -> values.put(key, v)); }

    public static final class Key<T> {
        private final String id;
        private final Object defaultValue;

        Key(String id, Object defaultValue) { this.id = id; this.defaultValue = defaultValue; }
        public String getId() { return id; }
        @Override public String toString() { return id; }
    }

    public static class BooleanValue {}
    /**
     * The server argument is ignored here; Minecraft's set also runs the rule's change callback
     * with it.
     */
    public record IntegerValue(java.util.function.IntConsumer setter) { public void set(int value, net.minecraft.server.MinecraftServer server) { setter.accept(value); } }
}

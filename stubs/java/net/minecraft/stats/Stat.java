// Stand-in for Minecraft's Stat: one counted statistic (a type and a value of it).
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    /**
     * The formatter is dropped here. Minecraft keeps it for showing the value.
     */
    Stat(StatType<T> type, T value, StatFormatter formatter) {
        this.type = type;
        this.value = value;
    }

    public T getValue() { return value; }
    @Override public String toString() { return type.getRegistry().key().location() + ":" + type.getRegistry().getKey(value); }
}

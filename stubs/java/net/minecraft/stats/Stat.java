// Stand-in for Minecraft's Stat: one counted statistic (a type and a value of it).
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;
    private final StatFormatter formatter;

    Stat(StatType<T> type, T value, StatFormatter formatter) {
        this.type = type;
        this.value = value;
        this.formatter = formatter;
    }

    public StatType<T> getType() { return type; }
    public T getValue() { return value; }
    public String format(int amount) { return formatter.format(amount); }
    @Override public String toString() { return type.getRegistry().key().location() + ":" + type.getRegistry().getKey(value); }
}

// Stand-in for Minecraft's ExpirableValue: a memory value with ticks to live.
package net.minecraft.world.entity.ai.memory;

public class ExpirableValue<T> {
    private final T value;
    private long timeToLive;

    public ExpirableValue(T value, long timeToLive) { this.value = value; this.timeToLive = timeToLive; }
    public static <T> ExpirableValue<T> of(T value) { return new ExpirableValue<>(value, Long.MAX_VALUE); }
    public static <T> ExpirableValue<T> of(T value, long timeToLive) { return new ExpirableValue<>(value, timeToLive); }
    public void tick() { if (canExpire()) --timeToLive; }
    public T getValue() { return value; }
    public boolean hasExpired() { return timeToLive <= 0L; }
    public boolean canExpire() { return timeToLive != Long.MAX_VALUE; }
}

// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ends = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) { return ends.getOrDefault(item, 0) > tickCount; }
    public void tick() { tickCount++; ends.values().removeIf(end -> end <= tickCount); }
    /**
     * Unlike Minecraft, this starts the cooldown without notifying any listener.
     */
    public void addCooldown(Item item, int ticks) { ends.put(item, tickCount + ticks); }
}

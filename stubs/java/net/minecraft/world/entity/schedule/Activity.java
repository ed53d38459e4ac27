// Stand-in for Minecraft's Activity: a named brain activity.
package net.minecraft.world.entity.schedule;

public class Activity {
    public static final Activity CORE = new Activity("core");
    public static final Activity IDLE = new Activity("idle");
    public static final Activity FIGHT = new Activity("fight");
    public static final Activity AVOID = new Activity("avoid");
    public static final Activity ADMIRE_ITEM = new Activity("admire_item");
    private final String name;

    public Activity(String name) { this.name = name; }
    public String getName() { return name; }
    @Override public String toString() { return name; }
}

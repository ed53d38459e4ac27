// Stand-in for Minecraft's HoneycombItem: the waxing item (no waxing logic here).
package net.minecraft.world.item;

public class HoneycombItem extends Item {
    public HoneycombItem(Properties properties) { super(properties); }
}

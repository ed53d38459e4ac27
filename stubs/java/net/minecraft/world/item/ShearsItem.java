// Stand-in for Minecraft's ShearsItem.
package net.minecraft.world.item;

public class ShearsItem extends Item {
    /**
     * Empty body; Minecraft's shears speed up breaking leaves and wool and wear down.
     */
    public ShearsItem(Properties properties) { super(properties); }
}

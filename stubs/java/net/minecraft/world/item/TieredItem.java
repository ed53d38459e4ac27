// Stand-in for Minecraft's TieredItem: an item made of a tool tier, which sets its durability.
package net.minecraft.world.item;

public class TieredItem extends Item {
    /**
     * Minecraft's calls defaultDurability, keeping one already set; this stub calls durability.
     */
    public TieredItem(Tier tier, Properties properties) { super(properties.durability(tier.getUses())); }
}

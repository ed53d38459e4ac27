// Stand-in for Minecraft's DiggerItem: a tiered tool (no mining logic).
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    /**
     * Damage and speed ignored, unlike Minecraft.
     */
    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, Properties properties) { super(tier, properties); }
}

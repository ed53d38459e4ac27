// Stand-in for Minecraft's EquipmentSlot.
package net.minecraft.world.entity;

/**
 * Unlike Minecraft's enum, offers no getType or byName lookup.
 */
public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0, "mainhand"), OFFHAND(Type.HAND, 1, "offhand"), FEET(Type.ARMOR, 0, "feet"), LEGS(Type.ARMOR, 1, "legs"), CHEST(Type.ARMOR, 2, "chest"), HEAD(Type.ARMOR, 3, "head");
    private final Type type;
    private final int index;
    private final String name;
    EquipmentSlot(Type type, int index, String name) { this.type = type; this.index = index; this.name = name; }
    public int getIndex() { return index; }
    public String getName() { return name; }
    public enum Type { HAND, ARMOR }
}

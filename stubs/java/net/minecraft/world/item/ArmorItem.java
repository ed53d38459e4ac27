// Stand-in for Minecraft's ArmorItem: an armor piece of a material for one equipment slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    protected final Type type;
    protected final ArmorMaterial material;

    /**
     * Overrides a set durability, unlike Minecraft.
     */
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) { super(properties.durability(material.getDurabilityForType(type))); this.material = material; this.type = type; }

    public ArmorMaterial getMaterial() { return material; }
    public EquipmentSlot getEquipmentSlot() { return type.slot; }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);
        private final EquipmentSlot slot;
        Type(EquipmentSlot slot) { this.slot = slot; }
    }
}

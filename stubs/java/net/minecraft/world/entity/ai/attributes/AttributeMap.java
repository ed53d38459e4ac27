// Stand-in for Minecraft's AttributeMap: the attribute instances of one living entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }
    @Nullable public AttributeInstance getInstance(Attribute attribute) { return attributes.computeIfAbsent(attribute, supplier::createInstance); }
    public double getValue(Attribute attribute) { AttributeInstance i = attributes.get(attribute); return i != null ? i.getValue() : supplier.getValue(attribute); }
    public double getBaseValue(Attribute attribute) { AttributeInstance i = attributes.get(attribute); return i != null ? i.getBaseValue() : supplier.getBaseValue(attribute); }
}

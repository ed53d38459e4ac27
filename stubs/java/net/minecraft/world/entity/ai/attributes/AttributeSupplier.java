// Stand-in for Minecraft's AttributeSupplier: the attributes and base values an entity type has.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class AttributeSupplier {
    private final Map<Attribute, Double> instances;

    public AttributeSupplier(Map<Attribute, Double> instances) { this.instances = Map.copyOf(instances); }
    public static Builder builder() { return new Builder(); }
    public double getBaseValue(Attribute attribute) {
        Double v = instances.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getDescriptionId());
        return v;
    }
    public double getValue(Attribute attribute) { return attribute.sanitizeValue(getBaseValue(attribute)); }
    @Nullable public AttributeInstance createInstance(Attribute attribute) { Double v = instances.get(attribute); return v == null ? null : new AttributeInstance(attribute, v); }

    public static class Builder {
        private final Map<Attribute, Double> builder = new HashMap<>();

        public Builder() {}
        public Builder(AttributeSupplier supplier) { builder.putAll(supplier.instances); }
        public Builder add(Attribute attribute) { builder.put(attribute, attribute.getDefaultValue()); return this; }
        public Builder add(Attribute attribute, double value) { builder.put(attribute, value); return this; }
        public AttributeSupplier build() { return new AttributeSupplier(builder); }
    }
}

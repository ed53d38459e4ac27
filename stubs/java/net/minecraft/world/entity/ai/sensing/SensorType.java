// Stand-in for Minecraft's SensorType: a factory of sensors.
package net.minecraft.world.entity.ai.sensing;

import java.util.function.Supplier;

public class SensorType<U extends Sensor<?>> {
    public static final SensorType<NearestLivingEntitySensor<net.minecraft.world.entity.LivingEntity>> NEAREST_LIVING_ENTITIES = new SensorType<>(NearestLivingEntitySensor::new);
    public static final SensorType<NearestItemSensor> NEAREST_ITEMS = new SensorType<>(NearestItemSensor::new);
    private final Supplier<U> factory;

    public SensorType(Supplier<U> factory) { this.factory = factory; }
    public U create() { return factory.get(); }
}

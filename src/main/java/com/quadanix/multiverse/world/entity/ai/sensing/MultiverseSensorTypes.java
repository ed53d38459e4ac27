/*
 * Registers one sensor type on a deferred register, which must be attached to the mod event bus
 * through register before the holder can be read.
 */
package com.quadanix.multiverse.world.entity.ai.sensing;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.ai.sensing.ShroomerSpecificSensor;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Sensor types of the mod; each brain that lists one gets a fresh sensor from its factory.
 */
public class MultiverseSensorTypes {
    public static final DeferredRegister<SensorType<?>> REGISTER = DeferredRegister.create(Registries.SENSOR_TYPE, IntoTheMultiverse.MOD_ID);

    /**
     * ShroomerSpecificSensor::new serves as the factory, so the sensor class needs a no-argument
     * constructor.
     */
    public static final DeferredHolder<SensorType<?>, SensorType<ShroomerSpecificSensor>> SHROOMER_SPECIFIC_SENSOR = REGISTER.register("shroomer_specific_sensor", () -> new SensorType<>(ShroomerSpecificSensor::new));

    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }
}

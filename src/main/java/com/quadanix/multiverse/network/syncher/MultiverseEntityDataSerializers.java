/*
 * Registers three entity data serializers in the "multiverse" namespace through a deferred
 * register, so entities can sync doubles, block rotations and LogType values between server and
 * client. No holder has a value until register(IEventBus) has attached REGISTER to the mod event
 * bus and registration has run.
 */
package com.quadanix.multiverse.network.syncher;

import com.quadanix.multiverse.core.registries.MultiverseBuiltInRegistries;
import com.quadanix.multiverse.world.entity.tangled.loglurker.LogType;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.world.level.block.Rotation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class MultiverseEntityDataSerializers {
	public static final DeferredRegister<EntityDataSerializer<?>> REGISTER = DeferredRegister.create(NeoForgeRegistries.ENTITY_DATA_SERIALIZERS, "multiverse");

	/**
	 * Each value is written as exactly eight bytes and read back with readDouble, so both sides
	 * must use this same serializer.
	 */
	public static final DeferredHolder<EntityDataSerializer<?>, EntityDataSerializer<Double>> DOUBLE = register("double", () -> EntityDataSerializer.simple((buffer, value) -> buffer.writeDouble(value), FriendlyByteBuf::readDouble));
	/**
	 * simpleEnum sends the Rotation constant by its ordinal and decodes it by indexing the enum's
	 * values.
	 */
	public static final DeferredHolder<EntityDataSerializer<?>, EntityDataSerializer<Rotation>> ROTATION = register("rotation", () -> EntityDataSerializer.simpleEnum(Rotation.class));
	/**
	 * simpleId sends the LogType's numeric id in the LOG_TYPE registry, so client and server need
	 * the same registry contents in the same order.
	 */
	public static final DeferredHolder<EntityDataSerializer<?>, EntityDataSerializer<LogType>> LOG_TYPE = register("log_type", () -> EntityDataSerializer.simpleId(MultiverseBuiltInRegistries.LOG_TYPE));

	/**
	 * Keeps the serializer's value type T in the holder's type while registering it under id.
	 */
	private static <T> DeferredHolder<EntityDataSerializer<?>, EntityDataSerializer<T>> register(String id, Supplier<EntityDataSerializer<T>> supplier) {
		return REGISTER.register(id, supplier);
	}

	public static void register(IEventBus bus) {
		REGISTER.register(bus);
	}
}

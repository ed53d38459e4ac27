/*
 * Defines a codec that reads an ItemStack from an object with an item id, an optional count
 * (default 1) and an optional SNBT string of extra data (default "{}"). It writes a stack back as
 * the same three fields. Decoding builds an item compound tag and hands it to ItemStack.of.
 */
package com.quadanix.multiverse.serialization;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MultiverseCodecs {
	public static final Codec<ItemStack> DATA_STACK_CODEC = RecordCodecBuilder.create(instance -> instance.group(
			BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(ItemStack::getItem),
			Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount),
			Codec.STRING.optionalFieldOf("data", "{}").forGetter(stack -> stack.getOrCreateTag().toString())
	).apply(instance, (Item item, Integer count, String data) -> {
		// Data that isn't valid SNBT makes parseTag throw, and the catch rethrows it unchecked, so
		// a bad string aborts decoding by exception.
		try {
			CompoundTag itemTag = new CompoundTag();
			itemTag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
			// The tag holds the count as a byte, where values above 127 wrap, so the stack gets the
			// full count once read.
			itemTag.putByte("Count", count.byteValue());
			// For example, data "{Damage:3}" becomes the stack's tag, and the default "{}" gives
			// an empty one.
			itemTag.put("tag", TagParser.parseTag(data));
			ItemStack stack = ItemStack.of(itemTag);
			stack.setCount(count);
			return stack;
		} catch (CommandSyntaxException e) {
			throw new RuntimeException(e);
		}
	}));
}

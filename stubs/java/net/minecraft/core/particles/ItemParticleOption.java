// Stand-in for Minecraft's ItemParticleOption: an item-textured particle.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
    private final ParticleType<ItemParticleOption> type;
    private final ItemStack itemStack;

    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack itemStack) {
        this.type = type;
        this.itemStack = itemStack.copy();
    }

    public ItemStack getItem() { return itemStack; }
    @Override public ParticleType<ItemParticleOption> getType() { return type; }
    @Override public void writeToNetwork(FriendlyByteBuf buffer) { buffer.writeItem(itemStack); }
    @Override public String writeToString() { return BuiltInRegistries.PARTICLE_TYPE.getKey(type) + " " + BuiltInRegistries.ITEM.getKey(itemStack.getItem()); }
}

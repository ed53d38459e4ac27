// Stand-in for Minecraft's MobBucketItem: a bucket holding a fluid and a mob (no emptying logic).
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.material.Fluid;

public class MobBucketItem extends Item {
    /**
     * Stack size is forced to 1 here; Minecraft's keeps Properties as passed.
     */
    public MobBucketItem(EntityType<?> type, Fluid content, SoundEvent emptySound, Properties properties) { super(properties.stacksTo(1)); }
}

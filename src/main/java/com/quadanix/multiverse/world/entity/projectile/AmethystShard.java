package com.quadanix.multiverse.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * A flying amethyst shard, shot like an arrow; picking it up gives the shard back.
 */
public class AmethystShard extends AbstractArrow {
    public AmethystShard(EntityType<? extends AmethystShard> entityType, Level level) {
        // This stack is what picking the shard up returns, so each pickup gives back one amethyst
        // shard.
        super(entityType, level, new ItemStack(Items.AMETHYST_SHARD));
    }
}

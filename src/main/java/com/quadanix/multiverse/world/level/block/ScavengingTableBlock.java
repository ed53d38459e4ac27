package com.quadanix.multiverse.world.level.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The scavenging table, a plain full block.
 */
public class ScavengingTableBlock extends Block {
    public ScavengingTableBlock(BlockBehaviour.Properties properties) {
        // All behaviour comes from the properties passed in.
        super(properties);
    }
}

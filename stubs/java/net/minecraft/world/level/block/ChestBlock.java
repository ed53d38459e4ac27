// Stand-in for Minecraft's ChestBlock: a chest (its block entity only serves rendering in the stand-in).
package net.minecraft.world.level.block;


public class ChestBlock extends Block {
    public ChestBlock(Properties properties) { super(properties); }
}

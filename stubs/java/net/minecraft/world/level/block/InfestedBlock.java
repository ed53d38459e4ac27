// Stand-in for Minecraft's InfestedBlock: a block that hides a silverfish in a host block.
package net.minecraft.world.level.block;

public class InfestedBlock extends Block {
    /**
     * hostBlock is ignored here; Minecraft's InfestedBlock keeps it.
     */
    public InfestedBlock(Block hostBlock, Properties properties) { super(properties); }
}

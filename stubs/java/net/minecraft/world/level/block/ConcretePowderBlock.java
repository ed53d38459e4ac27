// Stand-in for Minecraft's ConcretePowderBlock: powder that hardens into concrete in water.
package net.minecraft.world.level.block;

public class ConcretePowderBlock extends FallingBlock {
    /**
     * Ignores concrete, so it never hardens.
     */
    public ConcretePowderBlock(Block concrete, Properties properties) { super(properties); }
}

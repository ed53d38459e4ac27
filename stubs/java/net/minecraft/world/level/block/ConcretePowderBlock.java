// Stand-in for Minecraft's ConcretePowderBlock: powder that hardens into concrete in water.
package net.minecraft.world.level.block;

public class ConcretePowderBlock extends FallingBlock {
    private final Block concrete;

    public ConcretePowderBlock(Block concrete, Properties properties) { super(properties); this.concrete = concrete; }
}

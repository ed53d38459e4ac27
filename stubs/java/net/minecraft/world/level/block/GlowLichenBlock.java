// Stand-in for Minecraft's GlowLichenBlock: a multiface block that spreads with bone meal.
package net.minecraft.world.level.block;

public class GlowLichenBlock extends MultifaceBlock {
    private final MultifaceSpreader spreader = new MultifaceSpreader(this);

    public GlowLichenBlock(Properties properties) { super(properties); }
    @Override public MultifaceSpreader getSpreader() { return spreader; }
}

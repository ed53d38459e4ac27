// Stand-in for Minecraft's DropExperienceBlock: a block that drops experience when mined.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.IntProvider;

public class DropExperienceBlock extends Block {
    /**
     * Ignores xpRange, so no experience drops.
     */
    public DropExperienceBlock(IntProvider xpRange, Properties properties) { super(properties); }
}

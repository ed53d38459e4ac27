// Stand-in for Minecraft's FlowerPotBlock: a pot, empty or holding a plant.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import javax.annotation.Nullable;

public class FlowerPotBlock extends Block {
    private final Supplier<? extends Block> content;

    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> content, Properties properties) {
        super(properties);
        this.content = content;
    }
}

// Stand-in for Minecraft's ComposterBlock: the composter and the chance each item has to add a layer.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;
import net.minecraft.world.level.ItemLike;

public class ComposterBlock extends Block {
    /**
     * Empty here, unlike Minecraft's.
     */
    public static final Object2FloatMap<ItemLike> COMPOSTABLES = new Object2FloatOpenHashMap<>();

    public ComposterBlock(Properties properties) { super(properties); }
}

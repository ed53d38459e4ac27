// Stand-in for Minecraft's BoneMealItem (growth particles are a client effect: nothing is shown here).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) { super(properties); }
    @Override public InteractionResult useOn(UseOnContext c) {
        Level level = c.getLevel(); BlockPos pos = c.getClickedPos(); BlockState s = level.getBlockState(pos);
        // Non-bonemealable targets just pass; Minecraft's also tries to grow water plants and
        // sends a particle event.
        if (!(s.getBlock() instanceof BonemealableBlock b) || !b.isValidBonemealTarget(level, pos, s)) return InteractionResult.PASS;
        if (level instanceof ServerLevel server) { if (b.isBonemealSuccess(level, level.random, pos, s)) b.performBonemeal(server, level.random, pos, s); c.getItemInHand().shrink(1); }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    public static void addGrowthParticles(LevelAccessor level, BlockPos pos, int count) {}
}

/*
 * Checks the Pandemonium, where empty space reports a water fluid state. The first test compares
 * the same position in the Pandemonium and the overworld. There, chickens are not treated as
 * having their eyes in water, yet they breathe, skip the float goal and pass the spawn checks. A
 * squid does count as being in water, and placed water turns to air on its fluid tick. The second
 * test expects a falling block to rise and settle under a stone ceiling, then clears what it
 * placed.
 */
package com.quadanix.multiverse.mixin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/**
 * The Pandemonium, where air is water: fluid queries, breathing, spawning and rising blocks.
 */
class PandemoniumMixinsTest {
    private static final BlockPos AT = new BlockPos(6000, 100, 0);

    @Test
    void airIsWaterThatMobsBreatheAndSpawnIn() {
        ServerLevel pandemonium = TestServer.get().getLevel(MultiverseDimensions.PANDEMONIUM), overworld = TestServer.get().overworld();
        // The same coordinates in both levels, so only the dimension differs.
        assertTrue(pandemonium.getFluidState(AT).is(FluidTags.WATER));
        assertTrue(overworld.getFluidState(AT).isEmpty());

        Chicken chicken = EntityType.CHICKEN.create(pandemonium), dryChicken = EntityType.CHICKEN.create(overworld);
        chicken.moveTo(AT, 0, 0);
        dryChicken.moveTo(AT, 0, 0);
        // A hand-built squid type in the water-creature category, placed in the Pandemonium.
        Squid squid = new Squid(EntityType.Builder.<Squid>of(Squid::new, MobCategory.WATER_CREATURE).sized(0.8F, 0.8F).build("squid"), pandemonium);
        chicken.tick();
        squid.tick();
        // Although the fluid state there is water, the chicken's eyes do not count as in water,
        // while the squid's do.
        assertFalse(chicken.isEyeInFluid(FluidTags.WATER));
        assertTrue(squid.isEyeInFluid(FluidTags.WATER));
        assertTrue(chicken.canBreatheUnderwater());
        assertFalse(dryChicken.canBreatheUnderwater());
        // The float goal, which makes a mob swim upward, does not activate for this chicken.
        assertFalse(new FloatGoal(chicken).canUse());
        assertTrue(chicken.checkSpawnObstruction(pandemonium));
        // The glow squid spawn rule passes for a chicken type in the Pandemonium but fails at the
        // same spot in the overworld.
        assertTrue(GlowSquid.checkGlowSquidSpawnRules(EntityType.CHICKEN, pandemonium, MobSpawnType.NATURAL, AT, pandemonium.random));
        assertFalse(GlowSquid.checkGlowSquidSpawnRules(EntityType.CHICKEN, overworld, MobSpawnType.NATURAL, AT, overworld.random));

        // Water placed there dries up on its fluid tick instead of spreading.
        pandemonium.setBlockAndUpdate(AT, Blocks.WATER.defaultBlockState());
        // Runs the fluid tick at once instead of waiting for a scheduled one.
        pandemonium.getFluidState(AT).tick(pandemonium, AT);
        assertTrue(pandemonium.getBlockState(AT).isAir());
    }

    @Test
    void fallingBlocksRiseAndSettleUnderACeiling() {
        ServerLevel pandemonium = TestServer.get().getLevel(MultiverseDimensions.PANDEMONIUM);
        // Stone three blocks above and two east of AT; the block should settle just beneath it, at
        // AT.above(2).east(2).
        BlockPos ceiling = AT.above(3).east(2);
        pandemonium.setBlockAndUpdate(ceiling, Blocks.STONE.defaultBlockState());
        // Built with the level-only constructor, so the falling block keeps vanilla's default
        // state, sand, which is what the assert below looks for.
        FallingBlockEntity block = new FallingBlockEntity(EntityType.Builder.<FallingBlockEntity>of(FallingBlockEntity::new, MobCategory.MISC).sized(0.98F, 0.98F).build("falling_block"), pandemonium);
        block.moveTo(AT.east(2), 0, 0);
        // Ticks at most 100 times, stopping early once the entity removes itself on landing.
        for (int i = 0; i < 100 && !block.isRemoved(); i++) block.tick();
        assertTrue(pandemonium.getBlockState(ceiling.below()).is(Blocks.SAND));
        // Clears both the ceiling and the settled sand from the shared Pandemonium.
        pandemonium.setBlockAndUpdate(ceiling, Blocks.AIR.defaultBlockState());
        pandemonium.setBlockAndUpdate(ceiling.below(), Blocks.AIR.defaultBlockState());
    }
}

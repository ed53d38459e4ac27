/*
 * Exercises the Illager dimension's mobs in the shared test server's overworld, alongside its
 * first connected player. It covers breeding and golem summoning, cobblestone golem targeting and
 * hit timing, raiders choosing illagers as targets, and the priest's healing and sheep
 * recolouring. Each test places its mobs at its own coordinates near x 5000. Every entity placed
 * through add is recorded and discarded after each test. Golems summoned by an illager are never
 * recorded, so they are swept from a box around (5000, 5000) instead.
 */
package com.quadanix.multiverse.world.entity.illager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.entity.npc.MultiverseVillagerTypes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The Illager dimension's villagers, their cobblestone golems and the bad villagers that raid them.
 */
class IllagerMobsTest {
    /**
     * Shared by all tests; the player is the first on the server's player list, so TestServer must
     * already have connected one.
     */
    private static final ServerLevel LEVEL = TestServer.get().overworld();
    private static final ServerPlayer PLAYER = TestServer.get().getPlayerList().getPlayers().get(0);
    /**
     * Entities placed during one test, discarded by cleanUp; JUnit's default lifecycle gives each
     * test method a fresh instance and so a fresh list.
     */
    private final List<Entity> added = new ArrayList<>();

    /**
     * Creates an entity of the given type in the test level and hands it to add.
     */
    private <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        return add(type.create(LEVEL), x, z);
    }

    /**
     * Puts the entity at height 100 on (x, z), lays stone under its feet, adds it to the level and
     * records it for cleanup. The stone comes after moveTo because blockPosition reflects the new
     * spot; x 5040.5, z 5020.5 gives stone at (5040, 99, 5020).
     */
    private <T extends Entity> T add(T entity, double x, double z) {
        entity.moveTo(x, 100, z);
        LEVEL.setBlockAndUpdate(entity.blockPosition().below(), Blocks.STONE.defaultBlockState());
        LEVEL.addFreshEntity(entity);
        added.add(entity);
        return entity;
    }

    @AfterEach
    void cleanUp() {
        added.forEach(Entity::discard);
        // Summoned golems are not in added, so they are found by class in a box 20 blocks wide in
        // x and z around (5000, 5000) and from y 90 to 110.
        LEVEL.getEntitiesOfClass(CobblestoneGolem.class, new AABB(4980, 90, 4980, 5020, 110, 5020)).forEach(Entity::discard);
    }

    @Test
    void illagersBreedIllagersAndSummonGolemsThatDefendThemFromHatedPlayers() {
        // Offspring take the biome's type (plains here), or either parent's; a plain villager is a partner too.
        Illager mother = add(new Illager(MultiverseEntityTypes.ILLAGER.get(), LEVEL, MultiverseVillagerTypes.CORAL.get()), 5000.5, 5000.5), father = new Illager(MultiverseEntityTypes.ILLAGER.get(), LEVEL, MultiverseVillagerTypes.CHERRY.get());
        // An ad hoc villager type and entity type give a non-illager partner, whose snow type must
        // then appear among the offspring types.
        VillagerType snow = new VillagerType("snow");
        Villager villager = new Villager(EntityType.Builder.<Villager>of(Villager::new, MobCategory.MISC).sized(0.6F, 1.95F).build("villager"), LEVEL, snow);
        Set<VillagerType> types = new HashSet<>();
        // Even i breeds with the father, odd i with the villager, 40 times each. The set keeps
        // only distinct types, so the assertion checks that each expected type turned up at least
        // once and that nothing else did.
        for (int i = 0; i < 80; i++) {
            Illager child = mother.getBreedOffspring(LEVEL, i % 2 == 0 ? father : villager);
            assertSame(MultiverseEntityTypes.ILLAGER.get(), child.getType());
            types.add(child.getVillagerData().getType());
        }
        assertEquals(Set.of(VillagerType.PLAINS, MultiverseVillagerTypes.CORAL.get(), MultiverseVillagerTypes.CHERRY.get(), snow), types);

        // Floors a 21 by 21 area at y 99 around (5000, 5000), so a summoned golem has ground to
        // stand on inside the 11-block search box used below.
        for (int x = -10; x <= 10; x++) for (int z = -10; z <= 10; z++) LEVEL.setBlockAndUpdate(new BlockPos(5000 + x, 99, 5000 + z), Blocks.STONE.defaultBlockState());
        mother.spawnGolemIfNeeded(LEVEL, LEVEL.getGameTime(), 1);
        List<CobblestoneGolem> golems = LEVEL.getEntitiesOfClass(CobblestoneGolem.class, mother.getBoundingBox().inflate(11));
        assertFalse(golems.isEmpty());
        // Once a golem has been summoned, the mother no longer wants one at the same game time.
        assertFalse(mother.wantsToSpawnGolem(LEVEL.getGameTime()));

        // Four hits bring the player's reputation to -100: the golem turns on them, unless in creative.
        CobblestoneGolem golem = golems.get(0);
        // The position is saved for the finally block; the player is then moved to stand one block
        // east of the golem.
        Vec3 home = PLAYER.position();
        PLAYER.moveTo(golem.getX() + 1, 100, golem.getZ());
        try {
            for (int i = 0; i < 4; i++) {
                // Clearing invulnerableTime before each hit keeps the post-hit invulnerability
                // window from absorbing the next of the four hits.
                mother.invulnerableTime = 0;
                mother.hurt(LEVEL.damageSources().playerAttack(PLAYER), 1);
            }
            // A creative player is not picked as a target, but the same player in survival is
            // picked after one more golem tick.
            PLAYER.setGameMode(GameType.CREATIVE);
            golem.tick();
            assertNull(golem.getTarget());
            PLAYER.setGameMode(GameType.SURVIVAL);
            golem.tick();
            assertSame(PLAYER, golem.getTarget());
            // Once the player has left and the golem let go of them, it does not pick them again.
            PLAYER.moveTo(home);
            PLAYER.setGameMode(GameType.CREATIVE);
            golem.tick();
            PLAYER.setGameMode(GameType.SURVIVAL);
            golem.tick();
            assertNull(golem.getTarget());
        } finally {
            // Runs even when an assertion fails, because PLAYER is shared with the other tests.
            PLAYER.setGameMode(GameType.SURVIVAL);
            PLAYER.moveTo(home);
        }
    }

    @Test
    void cobblestoneGolemClosesInOnItsTargetAndHitsItWithinReachOncePerCooldown() {
        // Two cobblestone golems 1.5 blocks apart, each on its own stone; the second only serves
        // as the target, so the first is set on it directly.
        CobblestoneGolem golem = spawn(MultiverseEntityTypes.COBBLESTONE_GOLEM.get(), 5040.5, 5020.5), target = spawn(MultiverseEntityTypes.COBBLESTONE_GOLEM.get(), 5042, 5020.5);
        golem.setTarget(target);
        // A full level tick with an always-true time check ticks both golems, and afterwards the
        // attacker has a path under way.
        LEVEL.tick(() -> true);
        assertFalse(golem.getNavigation().isDone());
        assertEquals(85, target.getHealth());
        // Health holds at 85 for 19 more ticks and falls by 15 on the 20th, so hits land 20 level
        // ticks apart and take 15 each.
        for (int i = 0; i < 19; i++) LEVEL.tick(() -> true);
        assertEquals(85, target.getHealth());
        LEVEL.tick(() -> true);
        assertEquals(70, target.getHealth());
    }

    @Test
    void huntersAndDecapitatorsGoAfterIllagers() {
        // The illager sits between a hunter five blocks east and a decapitator five blocks west;
        // one tick of each raider must make it choose the illager.
        Illager illager = spawn(MultiverseEntityTypes.ILLAGER.get(), 5030.5, 5000.5);
        for (Raider raider : List.of(spawn(MultiverseEntityTypes.HUNTER.get(), 5035.5, 5000.5), spawn(MultiverseEntityTypes.DECAPITATOR.get(), 5025.5, 5000.5))) {
            raider.tick();
            assertSame(illager, raider.getTarget());
        }
    }

    @Test
    void priestHealsWoundedRaidersThenTurnsRedSheepBlue() {
        Hunter hunter = spawn(MultiverseEntityTypes.HUNTER.get(), 5060.5, 5000.5);
        Priest priest = spawn(MultiverseEntityTypes.PRIEST.get(), 5062.5, 5000.5);
        // The sheep's entity type is built ad hoc, like the villager's above; its red wool is what
        // the priest's spell changes.
        Sheep sheep = spawn(EntityType.Builder.<Sheep>of(Sheep::new, MobCategory.CREATURE).sized(0.9F, 1.3F).build("sheep"), 5064.5, 5000.5);
        sheep.setColor(DyeColor.RED);
        hunter.setHealth(18);
        // One heal of 6 brings the hunter back to full health; after it the priest is free to cast wololo.
        for (int i = 0; i < 30; i++) priest.tick();
        assertEquals(hunter.getMaxHealth(), hunter.getHealth());
        assertSame(DyeColor.RED, sheep.getColor());
        // Ticks up to 100 more times, stopping as soon as the sheep is no longer red, and then
        // requires the wool to be blue.
        for (int i = 0; i < 100 && sheep.getColor() == DyeColor.RED; i++) priest.tick();
        assertSame(DyeColor.BLUE, sheep.getColor());
        // Its allies are as its kind sees them: a player is none.
        assertFalse(priest.isAlliedTo(PLAYER));
    }
}

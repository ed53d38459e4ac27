/*
 * Checks the illager dimension's raids and spawning rules. The first test starts a raid wave there
 * with the player moved close enough to receive its horn sound. It expects at least four Hunters,
 * a patrol leader wearing the villager banner, and a follower willing to fetch a dropped banner
 * once the leader is gone. Finally it shows that the same wave in the overworld spawns no Hunters.
 * The second test expects a hand-built zombie to be refused in the illager level but accepted in
 * the overworld, while a zombified piglin is still accepted in the illager level.
 */
package com.quadanix.multiverse.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.illager.Hunter;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The illager dimension: its raids with their horn, their leader's villager banner, and no zombies.
 */
class IllagerMixinsTest {
    private static final BlockPos AT = new BlockPos(6000, 100, 100);

    @Test
    void raidWaveIsTheModsIllagersUnderAHornLedByABannerCarrierWhoseBannerIsFetchedAgain() {
        ServerLevel illager = TestServer.get().getLevel(MultiverseDimensions.ILLAGER);
        // A raid in the illager level centred on AT; the overworld raid further down uses the same
        // centre.
        Raid raid = new Raid(6, illager, AT);
        ServerPlayer player = TestServer.get().getPlayerList().getPlayers().get(0);
        ServerLevel home = player.serverLevel();
        Vec3 from = player.position();
        // Twenty blocks east of the raid centre, so the horn sound packet reaches this player's
        // connection.
        player.teleportTo(illager, AT.getX() + 20, AT.getY(), AT.getZ(), player.getYRot(), player.getXRot());
        // The packet count before the wave, so only packets sent by spawnNextWave are searched.
        int sent = player.connection.getSent().size();
        raid.spawnNextWave(AT);
        // Index 5 picks one sound from the vanilla goat horn variant list.
        assertTrue(player.connection.getSent().subList(sent, player.connection.getSent().size()).stream().anyMatch(p -> p instanceof ClientboundSoundPacket s && s.sound() == SoundEvents.GOAT_HORN_SOUND_VARIANTS.get(5)));
        player.teleportTo(home, from.x, from.y, from.z, player.getYRot(), player.getXRot());
        // The box reaches 4 blocks in every direction from AT, around where the wave spawned.
        AABB box = new AABB(AT).inflate(4);
        assertTrue(illager.getEntitiesOfClass(Hunter.class, box).size() >= 4);
        List<Raider> raiders = illager.getEntitiesOfClass(Raider.class, box);
        // The leader of wave 1, the wave just spawned.
        Raider leader = raid.getLeader(1);
        assertTrue(raiders.contains(leader) && leader.isPatrolLeader());
        assertTrue(ItemStack.matches(leader.getItemBySlot(EquipmentSlot.HEAD), IntoTheMultiverse.getVillagerBannerInstance()));

        leader.discard();
        // The discarded leader is still in the earlier list, so this picks whichever of the first
        // two entries is not the leader.
        Raider follower = raiders.get(raiders.get(0) == leader ? 1 : 0);
        ItemEntity banner = new ItemEntity(illager, AT.getX(), AT.getY(), AT.getZ(), IntoTheMultiverse.getVillagerBannerInstance());
        illager.addFreshEntity(banner);
        // The banner goal is an inner class and needs an enclosing Raider, hence follower.new.
        assertTrue(follower.new ObtainRaidLeaderBannerGoal<>(follower).canUse());
        // Removes every raider and the banner item from the box, so later tests start with an
        // empty area.
        illager.getEntitiesOfClass(Entity.class, box).forEach(Entity::discard);

        Raid overworldRaid = new Raid(7, TestServer.get().overworld(), AT);
        overworldRaid.spawnNextWave(AT);
        // The overworld wave at the same centre yields no Hunters at all.
        assertEquals(List.of(), TestServer.get().overworld().getEntitiesOfClass(Hunter.class, box));
    }

    @Test
    void zombiesAreRefusedButNotTheirNetherKin() {
        ServerLevel illager = TestServer.get().getLevel(MultiverseDimensions.ILLAGER);
        // Both levels get the same hand-built type, so the only difference between the two spawns
        // is the level.
        EntityType<Zombie> type = EntityType.Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("zombie");
        // addFreshEntity returns false when the level refuses the entity.
        assertFalse(illager.addFreshEntity(new Zombie(type, illager)));
        Zombie zombie = new Zombie(type, TestServer.get().overworld());
        assertTrue(TestServer.get().overworld().addFreshEntity(zombie));
        zombie.discard();
        Entity piglin = EntityType.ZOMBIFIED_PIGLIN.create(illager);
        assertTrue(illager.addFreshEntity(piglin));
        // Discards the accepted mobs, so the shared levels do not keep them.
        piglin.discard();
    }
}

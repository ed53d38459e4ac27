// Stand-in for Minecraft's ServerLevel: a server-side level of one dimension, owned by a MinecraftServer.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.UUID;

public class ServerLevel extends Level implements WorldGenLevel {
    public static final net.minecraft.util.valueproviders.IntProvider RAIN_DELAY = net.minecraft.util.valueproviders.UniformInt.of(12000, 180000);
    public static final net.minecraft.util.valueproviders.IntProvider RAIN_DURATION = net.minecraft.util.valueproviders.UniformInt.of(12000, 24000);
    public static final net.minecraft.util.valueproviders.IntProvider THUNDER_DURATION = net.minecraft.util.valueproviders.UniformInt.of(3600, 15600);
    private final MinecraftServer server;
    private final long seed;
    private final ServerChunkCache chunkSource;
    private BlockPos spawnPos = BlockPos.ZERO;

    public ServerLevel(MinecraftServer server, WritableLevelData levelData, ResourceKey<Level> dimension, Holder<DimensionType> dimensionType, ChunkGenerator generator, long seed) {
        super(levelData, dimension, server.registryAccess(), dimensionType, () -> ProfilerFiller.EMPTY, false, false, seed, 1000000);
        this.server = server;
        this.seed = seed;
        this.chunkSource = new ServerChunkCache(this, generator);
        this.biome = Holder.direct(new Biome());
    }

    @Override public MinecraftServer getServer() { return server; }
    @Override public ServerLevel getLevel() { return this; }
    @Override public FeatureFlagSet enabledFeatures() { return server.enabledFeatures(); }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    /**
     * Always the origin in this stub, with no setter, while Minecraft reads the spawn position
     * from the level data.
     */
    public BlockPos getSharedSpawnPos() { return spawnPos; }

    @Override public boolean addFreshEntity(Entity entity) { return addEntity(entity); }
    public void addDuringTeleport(Entity entity) { addEntity(entity); }
    public void addNewPlayer(ServerPlayer player) { super.addFreshEntity(player); }
    public void addRespawnedPlayer(ServerPlayer player) { super.addFreshEntity(player); }

    private boolean addEntity(Entity entity) { return super.addFreshEntity(entity); }

    @Override public void gameEvent(GameEvent event, Vec3 pos, GameEvent.Context context) { super.gameEvent(event, pos, context); }
    @Override public void playSound(@Nullable net.minecraft.world.entity.player.Player except, double x, double y, double z, net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, float volume, float pitch) { for (ServerPlayer p : players()) if (p != except && p.distanceToSqr(x, y, z) < 256 * Math.max(1, volume * volume)) p.connection.send(new net.minecraft.network.protocol.game.ClientboundSoundPacket(Holder.direct(sound), source, x, y, z, volume, pitch, random.nextLong())); }

    @Override public void levelEvent(@Nullable net.minecraft.world.entity.player.Player except, int type, BlockPos pos, int data) { for (ServerPlayer p : players()) if (p != except && p.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) < 64 * 64) p.connection.send(new net.minecraft.network.protocol.game.ClientboundLevelEventPacket(type, pos, data, false)); }

    @Override public List<ServerPlayer> players() { return super.players().stream().filter(p -> p instanceof ServerPlayer).map(p -> (ServerPlayer) p).toList(); }

    @Nullable
    public ServerPlayer getRandomPlayer() {
        List<ServerPlayer> players = players();
        // Dead players can be picked here; Minecraft picks only among living ones.
        return players.isEmpty() ? null : players.get(random.nextInt(players.size()));
    }

    @Nullable
    public Entity getEntity(UUID id) {
        for (Entity e : getAllEntities()) if (e.getUUID().equals(id)) return e;
        return null;
    }

    /** Sends the particles to each player within 32 blocks; returns how many got them. */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        List<ServerPlayer> near = players().stream().filter(p -> p.blockPosition().closerToCenterThan(new Vec3(x, y, z), 32)).toList();
        near.forEach(p -> p.connection.send(new ClientboundLevelParticlesPacket(particle, false, x, y, z, (float) dx, (float) dy, (float) dz, (float) speed, count)));
        return near.size();
    }
    /** Sends the event to the players within 80 blocks of the entity (vanilla's default tracking range), the entity itself too if a player. */
    @Override public void broadcastEntityEvent(Entity entity, byte event) { for (ServerPlayer p : players()) if (p.closerThan(entity, 80)) p.connection.send(new ClientboundEntityEventPacket(entity.getId(), event)); }

    /**
     * This stub ignores clearTime and weatherTime and sets thundering only on PrimaryLevelData,
     * while Minecraft also stores the clear, rain and thunder timers.
     */
    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        levelData.setRaining(raining);
        if (levelData instanceof PrimaryLevelData data) data.setThundering(thundering);
    }

    @Override public String toString() { return "ServerLevel[" + dimension().location() + "]"; }
}

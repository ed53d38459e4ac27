// Stand-in for Minecraft's MinecraftServer: levels by dimension key, registries, commands, players, ticking.
package net.minecraft.server;

import net.minecraft.commands.*;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

import java.io.PrintStream;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

public class MinecraftServer implements CommandSource {
    private final RegistryAccess.Frozen registryAccess;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final PrintStream console;
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private Commands commands;
    private PackRepository packRepository = new PackRepository();
    private volatile boolean running = true;
    private final Thread serverThread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public MinecraftServer(RegistryAccess.Frozen registryAccess, PrintStream console) {
        this.registryAccess = registryAccess;
        this.console = console;
    }

    public ServerLevel createLevel(ResourceKey<Level> dimension, Holder<DimensionType> type, long seed) { return createLevel(dimension, type, null, seed); }

    public ServerLevel createLevel(ResourceKey<Level> dimension, Holder<DimensionType> type, @Nullable ChunkGenerator generator, long seed) {
        ServerLevel level = new ServerLevel(this, new PrimaryLevelData(), dimension, type, generator, seed);
        levels.put(dimension, level);
        return level;
    }

    public Commands createCommands() { return commands = new Commands(); }

    public RegistryAccess.Frozen registryAccess() { return registryAccess; }
    @Nullable public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public Set<ResourceKey<Level>> levelKeys() { return Collections.unmodifiableSet(levels.keySet()); }
    public Commands getCommands() { return commands; }
    public PackRepository getPackRepository() { return packRepository; }
    public void setPackRepository(PackRepository packs) { packRepository = packs; }
    public FeatureFlagSet enabledFeatures() { return packRepository.getRequestedFeatureFlags(); }
    public StructureTemplateManager getStructureManager() { return structureManager; }
    public PlayerList getPlayerList() { return playerList; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public boolean isRunning() { return running; }
    /**
     * The wait flag is ignored in this stub: it only clears the running flag, whereas Minecraft's
     * halt(true) also waits for the server thread to finish.
     */
    public void halt(boolean wait) { running = false; }
    /** Runs the task now on the server's thread; from another thread it waits for the server's next pause between ticks. */
    public void execute(Runnable task) { if (Thread.currentThread() == serverThread) task.run(); else tasks.add(task); }

    /**
     * Only the levels are ticked in this stub, each told that time is always left, whereas
     * Minecraft's server tick also ticks connections and players and runs autosaves.
     */
    public void tickServer() { for (ServerLevel level : levels.values()) level.tick(() -> true); }

    /** Ticks the server 20 times a second until it halts, running the tasks handed to it between ticks. */
    public void runServer() {
        for (long next = System.nanoTime() + 50_000_000L; running; next += 50_000_000L) {
            tickServer();
            for (Runnable task; running && (task = tasks.poll()) != null; ) task.run();
            while (running && System.nanoTime() < next) LockSupport.parkNanos(next - System.nanoTime());
        }
    }

    public CommandSourceStack createCommandSourceStack() {
        ServerLevel overworld = overworld();
        return new CommandSourceStack(this, overworld == null ? Vec3.ZERO : Vec3.atLowerCornerOf(overworld.getSharedSpawnPos()), Vec2.ZERO, overworld, 4, "Server", Component.literal("Server"), this, null);
    }

    /**
     * Messages go straight to the given print stream in this stub; Minecraft's server sends them
     * to its log instead.
     */
    @Override public void sendSystemMessage(Component message) { console.println(message.getString()); }
    @Override public boolean acceptsSuccess() { return true; }
    @Override public boolean acceptsFailure() { return true; }
}

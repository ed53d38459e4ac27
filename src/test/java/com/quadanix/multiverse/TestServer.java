package com.quadanix.multiverse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * The shared fixture: boots the mod once through the host's starts, in target/test-run, as a local
 * game does (the client's start, then the server's), and keeps what the server prints to its console.
 */
public final class TestServer {
    public static final Path GAME_DIR = Path.of("target", "test-run");
    /**
     * Shared by all tests. console() resets it, so it holds only the latest command's output.
     */
    public static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();
    private static MinecraftServer server;

    private TestServer() {}

    /** Starts the server on first use. The config file is written first, as a player would edit it. */
    public static synchronized MinecraftServer get() {
        // With the method synchronized, this check starts the game once even if tests run in
        // parallel.
        if (server == null) {
            try {
                Files.createDirectories(GAME_DIR.resolve("config"));
                // Written before the start, so the mod reads super mode as on from its first load.
                Files.writeString(GAME_DIR.resolve("config/multiverse-common.toml"), "[multiverse]\nsmolderingBlockSuperMode = true\n");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // The client start comes first, as in a local game. The server then starts in the same
            // folder.
            net.minecraft.client.main.Main.start(GAME_DIR);
            // Autoflush is on and the charset is UTF-8, the charset console() decodes with.
            server = Main.start(GAME_DIR, new PrintStream(CONSOLE, true, StandardCharsets.UTF_8));
        }
        return server;
    }

    /** Runs a console command and returns what the console printed for it. */
    public static String console(String command) {
        // Cleared first, so the return holds only this command's lines.
        CONSOLE.reset();
        get().getCommands().performPrefixedCommand(get().createCommandSourceStack(), command);
        return CONSOLE.toString(StandardCharsets.UTF_8);
    }

    /** Puts a stone block at ground and the player at rest the given height above it, with no earlier fall counted. */
    public static void putAbove(ServerPlayer player, BlockPos ground, double height) {
        player.serverLevel().setBlockAndUpdate(ground, Blocks.STONE.defaultBlockState());
        // The feet rest on top of the stone; height 0 means standing on it.
        player.moveTo(Vec3.atBottomCenterOf(ground.above()).add(0, height, 0));
        player.setDeltaMovement(Vec3.ZERO);
        player.resetFallDistance();
        // Only a player at height 0 counts as on the ground.
        player.setOnGround(height == 0);
    }
}

// Stand-in for NeoForge's ISynchronizedWorkHandler: runs work on the main thread (here: at once, in the caller).
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

public interface ISynchronizedWorkHandler {
    ISynchronizedWorkHandler IMMEDIATE = new ISynchronizedWorkHandler() {};

    default void execute(Runnable task) { task.run(); }
    default CompletableFuture<Void> submitAsync(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
}

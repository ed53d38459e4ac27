// Stand-in for Mixin's CallbackInfo: lets a handler cancel the rest of its target method.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public String getId() { return name; }

    public boolean isCancelled() { return cancelled; }

    public void cancel() {
        // Mixin throws CancellationException instead.
        if (!cancellable) throw new IllegalStateException(name + " is not cancellable");
        cancelled = true;
    }
}

// Stand-in for Minecraft's AnimationState: start tick of a running animation.
package net.minecraft.world.entity;

public class AnimationState {
    private long startTick = Long.MAX_VALUE;

    /**
     * Keeps the tick only; Minecraft tracks elapsed time.
     */
    public void start(int tick) { startTick = tick; }
    public void startIfStopped(int tick) { if (!isStarted()) start(tick); }
    public void animateWhen(boolean condition, int tick) { if (condition) startIfStopped(tick); else stop(); }
    public void stop() { startTick = Long.MAX_VALUE; }
    public boolean isStarted() { return startTick != Long.MAX_VALUE; }
}

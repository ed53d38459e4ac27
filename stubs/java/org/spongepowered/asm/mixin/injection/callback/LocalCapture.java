// Stand-in for Mixin's LocalCapture: whether a handler also receives the target's locals.
package org.spongepowered.asm.mixin.injection.callback;

public enum LocalCapture {
    NO_CAPTURE, CAPTURE_FAILHARD
}

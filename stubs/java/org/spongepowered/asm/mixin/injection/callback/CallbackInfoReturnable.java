// Stand-in for Mixin's CallbackInfoReturnable: a CallbackInfo carrying the value the target returns.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R value;

    public CallbackInfoReturnable(String name, boolean cancellable) { super(name, cancellable); }

    public CallbackInfoReturnable(String name, boolean cancellable, R value) {
        super(name, cancellable);
        this.value = value;
    }

    public R getReturnValue() { return value; }

    public void setReturnValue(R value) {
        cancel();
        this.value = value;
    }
}

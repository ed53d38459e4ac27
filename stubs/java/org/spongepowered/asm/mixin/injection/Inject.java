// Stand-in for Mixin's @Inject: calls the annotated handler at a point of the target method.
package org.spongepowered.asm.mixin.injection;

import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

public @interface Inject {
    String[] method();

    At[] at();

    boolean cancellable() default false;

    LocalCapture locals() default LocalCapture.NO_CAPTURE;
}

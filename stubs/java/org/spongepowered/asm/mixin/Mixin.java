// Stand-in for Mixin's @Mixin: names the classes a mixin is woven into.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}

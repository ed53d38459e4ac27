// Stand-in for Mixin's @Unique: a member added to the target, renamed if it clashes.
package org.spongepowered.asm.mixin;

public @interface Unique {
}

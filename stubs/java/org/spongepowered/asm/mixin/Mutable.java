// Stand-in for Mixin's @Mutable: a final shadow field the mixin may assign.
package org.spongepowered.asm.mixin;

public @interface Mutable {
}

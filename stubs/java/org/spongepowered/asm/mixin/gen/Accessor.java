// Stand-in for Mixin's @Accessor: an interface method the weaver implements as a field get or set.
package org.spongepowered.asm.mixin.gen;

public @interface Accessor {
    String value() default "";
}

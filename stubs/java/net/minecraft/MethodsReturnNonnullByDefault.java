// Stand-in for Minecraft's MethodsReturnNonnullByDefault annotation (documentation only).
package net.minecraft;

import java.lang.annotation.*;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.PACKAGE, ElementType.METHOD})
public @interface MethodsReturnNonnullByDefault {
}

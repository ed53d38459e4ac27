// Stand-in for Minecraft's data-fixer type references: the one the mod compares against.
package net.minecraft.util.datafix.fixes;

import com.mojang.datafixers.DSL;

public final class References {
    public static final DSL.TypeReference ENTITY_TREE = () -> "entity_tree";

    private References() {}
}

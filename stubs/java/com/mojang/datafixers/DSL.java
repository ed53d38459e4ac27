// Stand-in for DataFixerUpper's DSL: only the type reference names the data fixers look up.
package com.mojang.datafixers;

public interface DSL {
    interface TypeReference { String typeName(); }
}

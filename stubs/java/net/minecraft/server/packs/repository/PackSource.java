// Stand-in for Minecraft's PackSource: where a pack comes from (shown beside its name).
package net.minecraft.server.packs.repository;

public record PackSource(String name, boolean shouldAddAutomatically) {
    public static final PackSource BUILT_IN = new PackSource("built_in", true);
    public static final PackSource FEATURE = new PackSource("feature", false);
}

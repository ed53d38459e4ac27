// Stand-in for Minecraft's MobCategory.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER("monster", 70, false), CREATURE("creature", 10, true), AMBIENT("ambient", 15, true), AXOLOTLS("axolotls", 5, true), UNDERGROUND_WATER_CREATURE("underground_water_creature", 5, true), WATER_CREATURE("water_creature", 5, true), WATER_AMBIENT("water_ambient", 20, true), MISC("misc", -1, true);
    private final String name;
    private final int max;
    /**
     * Ignores isFriendly, which Minecraft's enum stores and exposes.
     */
    MobCategory(String name, int max, boolean isFriendly) { this.name = name; this.max = max; }
    public String getName() { return name; }
}

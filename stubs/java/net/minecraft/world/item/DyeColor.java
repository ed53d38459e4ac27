// Stand-in for Minecraft's DyeColor: the sixteen dye colours with their ids, names and map colours.
package net.minecraft.world.item;

import java.util.Locale;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.material.MapColor;

public enum DyeColor implements StringRepresentable {
    WHITE(MapColor.SNOW), ORANGE(MapColor.COLOR_ORANGE), MAGENTA(MapColor.COLOR_MAGENTA), LIGHT_BLUE(MapColor.COLOR_LIGHT_BLUE), YELLOW(MapColor.COLOR_YELLOW), LIME(MapColor.COLOR_LIGHT_GREEN), PINK(MapColor.COLOR_PINK), GRAY(MapColor.COLOR_GRAY),
    LIGHT_GRAY(MapColor.COLOR_LIGHT_GRAY), CYAN(MapColor.COLOR_CYAN), PURPLE(MapColor.COLOR_PURPLE), BLUE(MapColor.COLOR_BLUE), BROWN(MapColor.COLOR_BROWN), GREEN(MapColor.COLOR_GREEN), RED(MapColor.COLOR_RED), BLACK(MapColor.COLOR_BLACK);

    private final MapColor mapColor;

    DyeColor(MapColor mapColor) { this.mapColor = mapColor; }

    public int getId() { return ordinal(); }
    public String getName() { return name().toLowerCase(Locale.ROOT); }
    @Override public String getSerializedName() { return getName(); }
    public static DyeColor byId(int id) { return id >= 0 && id < 16 ? values()[id] : WHITE; }
}

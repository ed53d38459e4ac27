// Stand-in for Minecraft's StatFormatter: how a stat value is shown.
package net.minecraft.stats;

public interface StatFormatter {
    StatFormatter DEFAULT = value -> java.text.NumberFormat.getIntegerInstance(java.util.Locale.US).format(value);
    /**
     * This always shows metres. Minecraft shows km above 0.5 km and plain cm at 0.5 m or below.
     */
    StatFormatter DISTANCE = value -> String.format(java.util.Locale.ROOT, "%.2f m", value / 100.0);

    String format(int value);
}

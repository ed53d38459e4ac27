// Stand-in for Minecraft's I18n: translation lookups in the client's current language.
package net.minecraft.client.resources.language;

import java.util.Map;

public class I18n {
    private static Map<String, String> language = Map.of();

    public static boolean exists(String key) { return language.containsKey(key); }
}

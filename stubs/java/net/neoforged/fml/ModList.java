// Stand-in for FML's ModList: the loaded mods by id (minecraft and neoforge always count as loaded).
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.Map;
import net.neoforged.neoforgespi.language.IModFileInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() { return INSTANCE; }

    public void add(ModContainer container) { mods.put(container.getModId(), container); }
    public boolean isLoaded(String modId) { return mods.containsKey(modId) || modId.equals("minecraft") || modId.equals("neoforge"); }
    public IModFileInfo getModFileById(String modId) { return mods.get(modId); }
}

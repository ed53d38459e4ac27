// Stand-in for FML's ModLoadingContext: the mod being built; its registerConfig hands configs to the ConfigTracker.
package net.neoforged.fml;

import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer active;

    public static ModLoadingContext get() { return INSTANCE; }

    public void setActiveContainer(ModContainer container) { this.active = container; }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) { ConfigTracker.INSTANCE.trackConfig(new ModConfig(type, spec, active == null ? "minecraft" : active.getModId())); }
}

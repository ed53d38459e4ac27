// Stand-in for FML's ConfigTracker: the registered configs; loadConfigs reads them from TOML files, writing defaults where missing.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final Map<String, ModConfig> configs = new LinkedHashMap<>();

    public void trackConfig(ModConfig config) { configs.put(config.getFileName(), config); }

    public void loadConfigs(ModConfig.Type type, Path dir) {
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ModConfig config : configs.values()) {
            if (config.getType() != type) continue;
            CommentedFileConfig data = CommentedFileConfig.builder(dir.resolve(config.getFileName()), TomlFormat.instance()).sync().preserveInsertionOrder().build();
            data.load();
            if (config.getSpec().correct(data) > 0) data.save();
            // The spec gets the data directly and no ModConfigEvent.Loading is posted, whereas FML
            // fires that event on the owning mod's bus once a config is loaded.
            config.getSpec().acceptConfig(data);
        }
    }
}

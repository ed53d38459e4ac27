// Stand-in for NeoForge's ModConfigSpec: config values by path with defaults and comments, read from a night-config TOML file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;
import net.neoforged.fml.config.IConfigSpec;

/**
 * Booleans are the only kind of value this builder can define, unlike NeoForge's builder, which
 * also has ranged, enum and list values.
 */
public class ModConfigSpec implements IConfigSpec<ModConfigSpec> {
    private final List<ConfigValue<?>> values;
    private CommentedConfig data;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    @Override
    public int correct(CommentedConfig config) {
        int fixed = 0;
        for (ConfigValue<?> value : values) {
            Object current = config.get(value.path);
            // Only a missing entry or one whose class differs from the default's class is reset,
            // and entries the spec does not define stay in the file, where NeoForge's correct
            // removes them.
            if (current == null || !value.defaultValue.getClass().isInstance(current)) {
                config.set(value.path, value.defaultValue);
                fixed++;
            }
            if (value.comment != null && !value.comment.equals(config.getComment(value.path))) {
                config.setComment(value.path, value.comment);
                fixed++;
            }
        }
        return fixed;
    }

    @Override
    public void acceptConfig(CommentedConfig config) { this.data = config; }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            this.comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.addAll(Arrays.asList(name.split("\\.")));
            // A pending comment is dropped here, whereas in NeoForge a comment set before push
            // becomes the comment of the new section.
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(fullPath(name), defaultValue, comment)); }

        private List<String> fullPath(String name) {
            List<String> full = new ArrayList<>(path);
            full.addAll(Arrays.asList(name.split("\\.")));
            return full;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private ModConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        @Override
        public T get() {
            if (spec == null || spec.data == null) return defaultValue;
            T value = spec.data.get(path);
            return value == null ? defaultValue : value;
        }

        public void set(T value) { Objects.requireNonNull(spec.data, "config not loaded").set(path, value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) { super(path, defaultValue, comment); }
    }
}

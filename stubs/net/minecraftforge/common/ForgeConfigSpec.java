// Stand-in of Forge's ForgeConfigSpec (Forge 47), for running the mod outside the game: values with
// sections, comments and ranges, read from a TOML file through night-config.
package net.minecraftforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Reads the file, a missing or out-of-range value taking its default; an absent file is
     * written first with the defaults and comments.
     */
    public void load(Path file) throws java.io.IOException {
        boolean exists = Files.exists(file);
        if (!exists) Files.createDirectories(file.toAbsolutePath().getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            // Only a new file is ever written; a value missing or out of range in an existing file
            // takes its default in memory but stays as it is on disk, where Forge corrects the
            // file and saves it.
            if (exists) config.load();
            for (ConfigValue<?> v : values) {
                if (!exists) {
                    config.set(v.path, v.def);
                    if (v.comment != null) config.setComment(v.path, " " + v.comment);
                }
                v.load(config.get(v.path));
            }
            if (!exists) config.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        String comment;

        public Builder push(String section) {
            // A comment set before push stays pending for the next value defined, where Forge
            // attaches it to the section itself.
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String text) {
            comment = text;
            return this;
        }

        public IntValue defineInRange(String key, int def, int min, int max) {
            return add(new IntValue(), key, Integer.class, def, min, max);
        }

        public DoubleValue defineInRange(String key, double def, double min, double max) {
            return add(new DoubleValue(), key, Double.class, def, min, max);
        }

        public BooleanValue define(String key, boolean def) {
            return add(new BooleanValue(), key, Boolean.class, def, null, null);
        }

        private <T extends Comparable<T>, V extends ConfigValue<T>> V add(V v, String key, Class<T> type, T def, T min, T max) {
            v.path = new ArrayList<>(path);
            v.path.add(key);
            v.type = type;
            v.def = def;
            v.min = min;
            v.max = max;
            v.comment = comment;
            comment = null;
            values.add(v);
            return v;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T extends Comparable<T>> {
        List<String> path;
        Class<T> type;
        T def, min, max;
        private T value;
        String comment;

        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }

        private void load(Object raw) {
            Object v = raw instanceof Number n && type == Double.class ? n.doubleValue() : raw;
            T t = type.isInstance(v) ? type.cast(v) : null;
            value = t != null && (min == null || t.compareTo(min) >= 0 && t.compareTo(max) <= 0) ? t : def;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }
}

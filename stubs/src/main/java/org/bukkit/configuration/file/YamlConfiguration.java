// Stand-in for the Minecraft server's Bukkit API (the server is not rebuilt here): only what the plugins use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Top-level keys of a YAML file, read through snakeyaml, with defaults for the keys it does not set. */
public class YamlConfiguration {

    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    /** The file's keys; none where there is no file. */
    public static YamlConfiguration loadConfiguration(File file) {
        if (!file.exists()) {
            return new YamlConfiguration();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            // An unreadable file throws here, while Bukkit's YamlConfiguration logs the error and
            // returns an empty configuration.
            throw new UncheckedIOException(e);
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        // Malformed YAML, or a top level that is not a map, throws in this stub; Bukkit logs it
        // and returns an empty configuration.
        Map<String, Object> loaded = new Yaml().load(reader);
        if (loaded != null) {
            config.values.putAll(loaded);
        }
        return config;
    }

    public void setDefaults(YamlConfiguration defaults) {
        this.defaults.putAll(defaults.values);
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public boolean isSet(String path) {
        return values.containsKey(path);
    }

    /**
     * The whole path is one top-level key here, unlike Bukkit, which splits a path at dots into
     * nested sections.
     */
    private Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> value) {
            value.forEach(item -> list.add(String.valueOf(item)));
        }
        return list;
    }

    public YamlConfigurationOptions options() {
        return options;
    }

    /** Writes the header as comments, then the keys, and the defaults too where copyDefaults is set. */
    public void save(File file) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>(values);
        if (options.copyDefaults) {
            defaults.forEach(out::putIfAbsent);
        }
        StringBuilder text = new StringBuilder();
        if (options.header != null) {
            options.header.lines().forEach(line -> text.append("# ").append(line).append('\n'));
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        text.append(new Yaml(dumper).dump(out));
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }
}

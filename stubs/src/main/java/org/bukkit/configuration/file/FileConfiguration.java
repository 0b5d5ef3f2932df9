// Stand-in for the server API, not the real one: a plug-in's config.yml over the defaults in its jar.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    public FileConfiguration options() {
        return this;
    }

    // Only a save copies the defaults, and nothing here saves.
    public FileConfiguration copyDefaults(boolean copy) {
        return this;
    }

    public String getString(String path) {
        return (String) values.get(path);
    }
}

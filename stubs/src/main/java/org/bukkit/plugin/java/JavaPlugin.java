// Stand-in for the server API, not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private File configFile;
    private URL defaults;
    private FileConfiguration config;

    // The server's part on loading the plug-in.
    public void init(Server server, URLClassLoader loader, Map<String, Object> description) {
        this.server = server;
        configFile = new File("plugins/" + description.get("name") + "/config.yml");
        defaults = loader.findResource("config.yml");
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command());
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            try (InputStream in = defaults.openStream()) {
                Map<String, Object> values = new Yaml().load(in);
                if (configFile.exists()) {
                    // A top-level key in the file replaces its default whole, so a section here
                    // loses the default keys it omits, unlike Bukkit, where defaults fill in keys
                    // missing under a section.
                    values.putAll(new Yaml().load(new String(Files.readAllBytes(configFile.toPath()), "UTF-8")));
                }
                config = new FileConfiguration(values);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            try (InputStream in = defaults.openStream()) {
                configFile.getParentFile().mkdirs();
                Files.copy(in, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}

// Stand-in for the Minecraft server, not the real one: loads the plug-ins given as arguments, then reads
// the README's console lines until they end.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    /**
     * Bukkit.getPlayer reads this map, so a name matches in any case but only in full, unlike
     * Bukkit, which also takes the start of a name.
     */
    final Map<String, CraftPlayer> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println(message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }

        public String getName() {
            return "CONSOLE";
        }
    };

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        for (String arg : args) {
            URLClassLoader loader = new URLClassLoader(new URL[] {new File(arg).toURI().toURL()}, Server.class.getClassLoader());
            Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
            plugin.init(server, loader, description);
            server.plugins.add(plugin);
            plugin.onEnable();
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.type(line.trim().split(" +"));
        }
        for (JavaPlugin plugin : server.plugins) {
            plugin.onDisable();
        }
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    private void type(String[] words) {
        if (words[0].equals("join")) {
            players.put(words[1], new CraftPlayer(words[1], Integer.parseInt(words[2]), words.length > 3 && words[3].equals("op")));
            return;
        }
        CommandSender sender = console;
        if (words[0].endsWith(":")) {
            sender = players.get(words[0].replace(":", ""));
            if (sender == null) {
                return;
            }
            words = Arrays.copyOfRange(words, 1, words.length);
        }
        for (JavaPlugin plugin : plugins) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        System.out.println("Unknown command: " + words[0]);
    }
}

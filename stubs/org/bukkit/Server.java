// Stand-in for the Bukkit server: loads the plugin that plugin.yml names.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ItemFactory itemFactory = new ItemFactory();
    private final Map<String, Object> description;
    private final JavaPlugin plugin;

    public Server(File dataFolder) throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, dataFolder);
        plugin.onEnable();
    }

    /**
     * Splits on single spaces and calls onCommand directly, while Bukkit also resolves aliases and
     * sends any usage message when onCommand returns false.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        return ((Map<?, ?>) description.get("commands")).containsKey(words[0])
                && plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void shutdown() {
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ItemFactory getItemFactory() {
        return itemFactory;
    }
}

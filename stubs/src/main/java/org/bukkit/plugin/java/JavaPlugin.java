// Stand-in for the Bukkit server API, not a real server: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * The base of a plug-in's main class, set up by init with the server, a logger that prints through
 * that server, the commands declared in the description and a data folder holding config.yml.
 */
public abstract class JavaPlugin {

    private Server server;
    private File dataFolder;
    private File configFile;
    private Logger logger;
    private FileConfiguration config;
    private final Map<String, Command> commands = new HashMap<>();

    /**
     * Called by the server that loads the plug-in, before onEnable: the plug-in's name, its
     * commands from plugin.yml's description, and its data folder.
     */
    @SuppressWarnings("unchecked")
    public final void init(Server server, Map<String, Object> description, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.configFile = new File(dataFolder, "config.yml");
        String name = (String) description.get("name");
        logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override public void publish(LogRecord r) { server.print("[" + r.getLevel() + "] [" + name + "] " + r.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        });
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        declared.forEach((label, props) -> commands.put(label, new Command(label, String.valueOf(props.get("usage")))));
    }

    public void onEnable() {}

    public void onDisable() {}

    public Server getServer() { return server; }

    public Logger getLogger() { return logger; }

    public Command getCommand(String name) { return commands.get(name); }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /** Copies config.yml out of the plug-in's jar into its data folder, unless one is there. */
    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.createDirectories(dataFolder.toPath());
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save config.yml", e);
        }
    }

    public void saveConfig() {
        try {
            Files.createDirectories(dataFolder.toPath());
            getConfig().save(configFile);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save config.yml", e);
        }
    }

    /**
     * Bukkit also supplies the jar's config.yml as defaults for missing keys; this reload reads
     * only the data folder's file.
     */
    public void reloadConfig() {
        config = new FileConfiguration();
        if (!configFile.exists()) return;
        try {
            config.load(configFile);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not load config.yml", e);
        }
    }
}

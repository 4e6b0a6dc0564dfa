package dev.ghostbusters.esp.utils;

import dev.ghostbusters.esp.GhostBustersESP;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * The replies of /gbesp. Messages live in config.yml under "messages" and are kept here until
 * reload() reads them again.
 */
public final class MessageUtils {

    private static final List<String> KEYS = List.of("no-permission", "enabled", "disabled", "reloaded");
    private static final Map<String, String> messages = new HashMap<>();
    private static GhostBustersESP plugin;

    private MessageUtils() {}

    public static void init(GhostBustersESP instance) {
        plugin = instance;
        reload();
    }

    public static void reload() {
        messages.clear();
        // A key missing from the file is sent as its own name, so the gap shows.
        for (String key : KEYS) messages.put(key, plugin.getConfig().getString("messages." + key, key));
    }

    /** Sends the message under key, with each placeholder replaced by the value that follows it. */
    public static void send(CommandSender sender, String key, String... placeholders) {
        String text = messages.getOrDefault(key, key);
        for (int i = 0; i + 1 < placeholders.length; i += 2) text = text.replace(placeholders[i], placeholders[i + 1]);
        sendRaw(sender, text);
    }

    public static void sendRaw(CommandSender sender, String text) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
    }
}

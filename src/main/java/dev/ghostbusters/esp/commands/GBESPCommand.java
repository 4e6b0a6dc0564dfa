/*
 * Handles the operator-only /gbesp command, which toggles entity hiding or honeypots, prints both
 * layers' status, and reloads the config into both managers; it also tab-completes the command's
 * two argument levels. onCommand dispatches on the first argument, and for toggle on the second.
 * Anything it does not recognise gets the help text. Each branch calls the plugin's two managers
 * directly.
 */
package dev.ghostbusters.esp.commands;

import dev.ghostbusters.esp.GhostBustersESP;
import dev.ghostbusters.esp.utils.MessageUtils;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class GBESPCommand implements CommandExecutor, TabCompleter {

    private final GhostBustersESP plugin;

    public GBESPCommand(GhostBustersESP plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-operators get the "no-permission" message for every subcommand, and true is still
        // returned so Bukkit prints no usage line of its own.
        if (!sender.isOp()) {
            MessageUtils.send(sender, "no-permission");
            return true;
        }

        if (args.length == 0) { sendHelp(sender); return true; }

        // Lower-casing makes subcommands case-insensitive, so "Toggle" and "TOGGLE" both match.
        switch (args[0].toLowerCase()) {
            case "toggle" -> {
                if (args.length < 2) { sendHelp(sender); return true; }
                switch (args[1].toLowerCase()) {
                    case "entities" -> {
                        // This flips only the manager's in-memory flag and writes nothing to the
                        // config, unlike the honeypot branch below.
                        boolean now = !plugin.getEntityHidingManager().isEnabled();
                        plugin.getEntityHidingManager().setEnabled(now);
                        MessageUtils.send(sender, now ? "enabled" : "disabled", "%layer%", "entity hiding");
                    }
                    case "honeypots" -> {
                        // The honeypot flag is persisted: the current config value (default true)
                        // is inverted and saved to disk before the manager re-reads it.
                        boolean cur = plugin.getConfig().getBoolean("honeypot.enabled", true);
                        plugin.getConfig().set("honeypot.enabled", !cur);
                        plugin.saveConfig();
                        if (cur) {
                            // Re-read config so the manager sees itself as disabled
                            plugin.getHoneypotManager().loadConfig();
                            // With enabled now false, shutdown cancels the refresh timer and sends
                            // real blocks back to online players who still see fake structures.
                            plugin.getHoneypotManager().shutdown();
                        } else {
                            // loadConfig must come before startTask, because startTask returns
                            // without scheduling anything while the manager's enabled field is
                            // still false.
                            plugin.getHoneypotManager().loadConfig();
                            plugin.getHoneypotManager().startTask();
                        }
                        // The message reports the new state, !cur, not the old one.
                        MessageUtils.send(sender, !cur ? "enabled" : "disabled", "%layer%", "honeypots");
                    }
                    default -> sendHelp(sender);
                }
            }
            case "status" -> {
                // Status reads each manager's live state rather than the config file.
                boolean entities  = plugin.getEntityHidingManager().isEnabled();
                boolean honeypots = plugin.getHoneypotManager().isEnabled();
                MessageUtils.sendRaw(sender, "&8[&bGhostBusters&8] &7Status:");
                MessageUtils.sendRaw(sender, "  &7Entity hiding: " + (entities  ? "&aON" : "&cOFF"));
                MessageUtils.sendRaw(sender, "  &7Honeypots:     " + (honeypots ? "&aON" : "&cOFF"));
            }
            case "reload" -> {
                // The file is re-read first, so each manager's loadConfig sees the new values;
                // HoneypotManager.startTask cancels its running timer before scheduling, so
                // repeated reloads leave it with a single timer.
                plugin.reloadConfig();
                plugin.getEntityHidingManager().loadConfig();
                plugin.getEntityHidingManager().startTask();
                plugin.getHoneypotManager().loadConfig();
                plugin.getHoneypotManager().startTask();
                MessageUtils.reload();
                MessageUtils.send(sender, "reloaded");
            }
            default -> sendHelp(sender);
        }
        return true;
    }

    private void sendHelp(CommandSender sender) {
        MessageUtils.sendRaw(sender, "&8[&bGhostBusters&8] &7Commands:");
        MessageUtils.sendRaw(sender, "  &b/gbesp toggle <entities|honeypots>");
        MessageUtils.sendRaw(sender, "  &b/gbesp status");
        MessageUtils.sendRaw(sender, "  &b/gbesp reload");
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        // The first argument gets all three subcommands, unfiltered by any prefix already typed.
        if (args.length == 1) return List.of("toggle", "status", "reload");
        if (args.length == 2 && args[0].equalsIgnoreCase("toggle"))
            return List.of("entities", "honeypots");
        // An empty list, not null, so Bukkit suggests nothing here rather than falling back to
        // player names.
        return List.of();
    }
}

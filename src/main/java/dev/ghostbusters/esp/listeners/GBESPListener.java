package dev.ghostbusters.esp.listeners;

import dev.ghostbusters.esp.GhostBustersESP;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/** Hands joins, quits and block breaks to both managers. */
public class GBESPListener implements Listener {

    private final GhostBustersESP plugin;

    public GBESPListener(GhostBustersESP plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        plugin.getEntityHidingManager().onPlayerJoin(event.getPlayer());
        plugin.getHoneypotManager().onPlayerJoin(event.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        plugin.getEntityHidingManager().onPlayerQuit(event.getPlayer());
        plugin.getHoneypotManager().onPlayerQuit(event.getPlayer());
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        if (plugin.getHoneypotManager().isHoneypotBlock(event.getPlayer(), block.getX(), block.getY(), block.getZ()))
            plugin.getHoneypotManager().onHoneypotBlockBroken(event.getPlayer());
    }
}

// Stand-in for the Bukkit server API, not a real server: two flat worlds, the entities in them,
// the scheduler, the plug-in manager and the output that players and the log are printed to.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final Map<String, World> worlds = Map.of("world", new World("world"), "world_nether", new World("world_nether"));
    /** Every entity of every world, players among them while they are online. */
    private final List<Entity> entities = new ArrayList<>();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final Consumer<String> output;

    public Server(Consumer<String> output) {
        this.output = output;
        Bukkit.server = this;
    }

    public void print(String line) { output.accept(line); }

    public World getWorld(String name) { return worlds.get(name); }

    public List<Entity> getEntities() { return entities; }

    public List<Player> getOnlinePlayers() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public Player getPlayer(UUID uuid) { return getEntity(uuid) instanceof Player p ? p : null; }

    public Entity getEntity(UUID uuid) {
        return entities.stream().filter(e -> e.getUniqueId().equals(uuid)).findFirst().orElse(null);
    }

    public BukkitScheduler getScheduler() { return scheduler; }

    public PluginManager getPluginManager() { return pluginManager; }
}

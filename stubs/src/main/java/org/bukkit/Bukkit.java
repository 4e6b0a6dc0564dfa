// Stand-in for the Bukkit server API, not a real server: static access to the one server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public final class Bukkit {

    static Server server;

    private Bukkit() {}

    public static Server getServer() { return server; }

    public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static Entity getEntity(UUID uuid) { return server.getEntity(uuid); }
}

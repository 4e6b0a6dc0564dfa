// Stand-in for the Bukkit server API, not a real server: a mob or a player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class LivingEntity extends Entity {

    public LivingEntity(String name, double height, Location location) { super(name, height, location); }

    protected LivingEntity(UUID uuid, String name, double height, Location location) { super(uuid, name, height, location); }
}

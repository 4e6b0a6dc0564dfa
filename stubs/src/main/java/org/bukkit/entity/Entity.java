// Stand-in for the Bukkit server API, not a real server: an entity in a world.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * An entity with a fixed name and height that keeps its own copy of its location and links to its
 * vehicle and passengers.
 */
public class Entity {

    private final UUID uuid;
    private final String name;
    private final double height;
    private Location location;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(String name, double height, Location location) { this(UUID.randomUUID(), name, height, location); }

    protected Entity(UUID uuid, String name, double height, Location location) {
        this.uuid = uuid;
        this.name = name;
        this.height = height;
        this.location = location.clone();
    }

    public UUID getUniqueId() { return uuid; }

    public String getName() { return name; }

    public double getHeight() { return height; }

    public Location getLocation() { return location.clone(); }

    public World getWorld() { return location.getWorld(); }

    public void teleport(Location to) { location = to.clone(); }

    public List<Entity> getPassengers() { return new ArrayList<>(passengers); }

    public Entity getVehicle() { return vehicle; }

    public void addPassenger(Entity passenger) {
        passengers.add(passenger);
        passenger.vehicle = this;
    }
}

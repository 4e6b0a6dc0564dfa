// Stand-in for the Bukkit server API, not a real server: a player, whose client is the server's
// output, one line for each thing it is sent.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Player extends LivingEntity implements CommandSender {

    private boolean op;
    /** Entities that the server keeps hidden from this player, in any world. */
    private final Set<UUID> hidden = new HashSet<>();
    /** What this client now sees at each cell that it was sent a block change for. */
    private final Map<Block, Material> sentBlocks = new HashMap<>();

    /** A player keeps their account's UUID at each join; here it is made from the name. */
    public Player(String name, Location location) {
        super(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name, 1.8, location);
    }

    public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }

    @Override
    public boolean isOp() { return op; }

    public void setOp(boolean op) { this.op = op; }

    public boolean isOnline() { return Bukkit.getServer().getEntities().contains(this); }

    @Override
    public void sendMessage(String message) { Bukkit.getServer().print("[" + getName() + "] " + message); }

    public void hideEntity(JavaPlugin plugin, Entity entity) {
        if (hidden.add(entity.getUniqueId())) sendMessage("hide " + entity.getName());
    }

    public void showEntity(JavaPlugin plugin, Entity entity) {
        if (hidden.remove(entity.getUniqueId())) sendMessage("show " + entity.getName());
    }

    public boolean canSee(Entity entity) { return !hidden.contains(entity.getUniqueId()); }

    public void sendBlockChange(Location loc, BlockData data) {
        Block block = loc.getBlock();
        sentBlocks.put(block, data.getMaterial());
        sendMessage("block " + block.x() + " " + block.y() + " " + block.z() + " " + data.getMaterial());
    }

    public Map<Block, Material> getSentBlocks() { return sentBlocks; }

    /** A client that goes to another world loads it afresh, without the blocks it was sent. */
    @Override
    public void teleport(Location to) {
        if (to.getWorld() != getWorld()) sentBlocks.clear();
        super.teleport(to);
    }
}

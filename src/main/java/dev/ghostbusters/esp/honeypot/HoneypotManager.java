/*
 * Gives each online player a private fake structure, drawn only on that player's client through
 * block changes. By default it is buried 40–60 blocks away behind solid blocks, and it is tracked
 * so that breaking one of its blocks can be detected. A repeating timer runs checkRefresh for
 * every player: it places a structure when there is none, removes it when the player changes world
 * or comes close, and moves it once the player walks far from where it was placed. assign calls
 * findPlacement, which leaves its chosen schematic and rotation in two fields that assign reads
 * right after. Delayed placements go through scheduleReassign, whose pending set keeps at most one
 * queued per player and keeps the timer from assigning meanwhile.
 */
package dev.ghostbusters.esp.honeypot;

import dev.ghostbusters.esp.GhostBustersESP;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class HoneypotManager {

    private final GhostBustersESP plugin;
    /**
     * One live honeypot per player UUID; entries are removed before their blocks are reverted, so
     * a lookup never finds a structure that is being taken down.
     */
    private final Map<UUID, PlayerHoneypot> active = new ConcurrentHashMap<>();
    /** Where each player stood when their honeypot was placed; refresh-distance is measured from there. */
    private final Map<UUID, Location> placedFrom = new ConcurrentHashMap<>();
    /**
     * UUIDs that already have a delayed assign queued; checkRefresh and scheduleReassign both
     * consult it so a player never gets a second queued or immediate placement.
     */
    private final Set<UUID> pendingReassignment = ConcurrentHashMap.newKeySet();
    private final Random random = new Random();
    /**
     * The repeating refresh timer, or null while stopped.
     */
    private BukkitTask task;

    private boolean enabled;
    private int minDist, maxDist;
    private int minY, maxY;
    private int refreshDist;
    private int checkInterval;
    /**
     * Measured in 3D from the anchor, unlike refreshDist, which is horizontal distance from the
     * spot the player stood on at placement.
     */
    private int proximityDist;

    // Carry the schematic and rotation chosen by findPlacement over to assign
    private HoneypotSchematic pendingSchematic;
    /**
     * Both pending fields are overwritten on every successful findPlacement and are meaningful
     * only until the next one.
     */
    private int pendingRotation;

    public HoneypotManager(GhostBustersESP plugin) {
        this.plugin = plugin;
        // Only the settings are read here; no timer runs until startTask is called.
        loadConfig();
    }

    public void loadConfig() {
        FileConfiguration c = plugin.getConfig();
        // Missing keys fall back to placement 40–60 blocks out between y -50 and 20, a refresh
        // after moving 30 blocks, a check every 40 ticks, and removal within 12 blocks.
        enabled        = c.getBoolean("honeypot.enabled", true);
        minDist        = c.getInt("honeypot.min-distance", 40);
        maxDist        = c.getInt("honeypot.max-distance", 60);
        minY           = c.getInt("honeypot.min-y", -50);
        maxY           = c.getInt("honeypot.max-y", 20);
        refreshDist    = c.getInt("honeypot.refresh-distance", 30);
        checkInterval  = c.getInt("honeypot.check-interval", 40);
        proximityDist  = c.getInt("honeypot.proximity-remove-distance", 12);
    }

    public void startTask() {
        // An existing timer is cancelled first so repeated calls, as on reload, never stack
        // timers.
        if (task != null) { task.cancel(); task = null; }
        if (!enabled) return;
        // Runs on the main thread, first after one interval and then every checkInterval ticks.
        task = plugin.getServer().getScheduler().runTaskTimer(plugin, () -> {
            for (Player p : plugin.getServer().getOnlinePlayers()) checkRefresh(p);
        }, checkInterval, checkInterval);
    }

    public void shutdown() {
        if (task != null) { task.cancel(); task = null; }
        // Iterates a snapshot of the map; offline players are skipped because nothing can be sent
        // to them, and the map is emptied afterwards.
        for (Map.Entry<UUID, PlayerHoneypot> e : new HashMap<>(active).entrySet()) {
            Player p = plugin.getServer().getPlayer(e.getKey());
            if (p != null) removeHoneypot(p, e.getValue());
        }
        active.clear();
    }

    public void onPlayerJoin(Player player) {
        // Placement waits 100 ticks after joining; during that time the UUID sits in the pending
        // set, so the timer does not also place one.
        scheduleReassign(player, 100L);
    }

    public void onPlayerQuit(Player player) {
        // No blocks are resent on quit because the client is gone; an already queued reassign
        // still fires but skips assign since the player is offline.
        active.remove(player.getUniqueId());
        placedFrom.remove(player.getUniqueId());
        pendingReassignment.remove(player.getUniqueId());
    }

    public boolean isHoneypotBlock(Player player, int x, int y, int z) {
        PlayerHoneypot hp = active.get(player.getUniqueId());
        boolean debug = plugin.getConfig().getBoolean("honeypot.debug", false);
        if (hp == null) {
            if (debug) plugin.getLogger().info("[GBESP-DEBUG] " + player.getName()
                + " broke (" + x + "," + y + "," + z + ") but has NO active honeypot in map");
            return false;
        }
        // The box test widens each axis by one block; for a structure spanning x 100–104, a break
        // at x 105 or 99 still counts.
        boolean exact = hp.contains(x, y, z);
        boolean inBox = hp.isWithinBoundingBox(x, y, z);
        if (debug) plugin.getLogger().info("[GBESP-DEBUG] " + player.getName()
            + " broke (" + x + "," + y + "," + z + ")"
            + " | schematic=" + hp.schematic.name
            + " rotation=" + hp.rotation
            + " anchor=" + hp.anchor.getBlockX() + "," + hp.anchor.getBlockY() + "," + hp.anchor.getBlockZ()
            + " exactMatch=" + exact
            + " boundingBoxMatch=" + inBox
            + " blockCount=" + hp.blockPositions.size());
        return exact || inBox;
    }

    public void onHoneypotBlockBroken(Player player) {
        UUID uuid = player.getUniqueId();
        // The entry is removed before anything else, so a second report for the same structure
        // finds nothing and returns early.
        PlayerHoneypot hp = active.remove(uuid);
        boolean debug = plugin.getConfig().getBoolean("honeypot.debug", false);
        if (hp == null) {
            if (debug) plugin.getLogger().info("[GBESP-DEBUG] onHoneypotBlockBroken called for " + player.getName()
                + " but active map already had no entry \u2014 nothing to clear!");
            return;
        }
        if (debug) plugin.getLogger().info("[GBESP-DEBUG] Clearing honeypot '" + hp.schematic.name
            + "' (" + hp.rotatedBlocks.length + " blocks) for " + player.getName());
        removeHoneypot(player, hp);
        // A new structure follows 60 ticks later.
        scheduleReassign(player, 60L);
    }

    private void scheduleReassign(Player player, long delayTicks) {
        UUID uuid = player.getUniqueId();
        // add returns false when a reassign is already queued, and the request is dropped rather
        // than scheduled twice.
        if (!pendingReassignment.add(uuid)) {
            if (plugin.getConfig().getBoolean("honeypot.debug", false))
                plugin.getLogger().info("[GBESP-DEBUG] Reassignment already pending for " + player.getName() + " \u2014 skipping duplicate schedule");
            return;
        }
        plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
            // The UUID is cleared before assign so later timer passes treat the player normally
            // even if placement fails.
            pendingReassignment.remove(uuid);
            if (player.isOnline()) assign(player);
        }, delayTicks);
    }

    private void checkRefresh(Player player) {
        UUID uuid = player.getUniqueId();
        PlayerHoneypot hp = active.get(uuid);
        Location pos = player.getLocation();

        if (hp == null) {
            if (!pendingReassignment.contains(uuid)) assign(player);
            return;
        }
        // After a world change, removeHoneypot's delayed task sends nothing because the player is
        // no longer in the old world; a new structure is then placed in the current world.
        if (!pos.getWorld().equals(hp.anchor.getWorld())) {
            active.remove(uuid);
            removeHoneypot(player, hp);
            if (!pendingReassignment.contains(uuid)) assign(player);
            return;
        }
        // Squared distances avoid a square root; with proximityDist 12 the threshold is 144, so dx
        // 8, dy -8, dz 4 gives 64+64+16 = 144 and triggers removal.
        int dx = pos.getBlockX() - hp.anchor.getBlockX();
        int dy = pos.getBlockY() - hp.anchor.getBlockY();
        int dz = pos.getBlockZ() - hp.anchor.getBlockZ();
        int distSq3D = dx*dx + dy*dy + dz*dz;
        Location from = placedFrom.get(uuid);
        // Horizontal movement from the spot the player stood on at placement; with refreshDist 30
        // the limit is 900, so moving 25 on x and 20 on z (625+400 = 1025) forces a refresh.
        int mx = pos.getBlockX() - from.getBlockX(), mz = pos.getBlockZ() - from.getBlockZ();
        int distSq2D = mx*mx + mz*mz;

        // Proximity is tested first; the replacement is delayed 5 ticks through scheduleReassign
        // instead of being placed at once as in the refresh case.
        if (distSq3D <= proximityDist * proximityDist) {
            if (plugin.getConfig().getBoolean("honeypot.debug", false))
                plugin.getLogger().info("[GBESP-DEBUG] Proximity triggered for " + player.getName()
                    + " | schematic=" + hp.schematic.name
                    + " distSq3D=" + distSq3D + " threshold=" + (proximityDist*proximityDist));
            active.remove(uuid);
            removeHoneypot(player, hp);
            scheduleReassign(player, 5L);
            return;
        }
        if (distSq2D > refreshDist * refreshDist) {
            active.remove(uuid);
            removeHoneypot(player, hp);
            if (!pendingReassignment.contains(uuid)) assign(player);
        }
    }

    private void assign(Player player) {
        if (!enabled) return;
        // A null result ends this attempt; for a player with no entry and nothing pending, the
        // timer's next pass tries again.
        Location loc = findPlacement(player);
        if (loc == null) {
            if (plugin.getConfig().getBoolean("honeypot.debug", false))
                plugin.getLogger().info("[GBESP-DEBUG] findPlacement FAILED for " + player.getName()
                    + " \u2014 no valid location found after 80 attempts");
            return;
        }
        PlayerHoneypot hp = new PlayerHoneypot(loc, pendingSchematic, pendingRotation);
        // put returns any entry it replaced, which is reported only when debug logging is on.
        PlayerHoneypot previous = active.put(player.getUniqueId(), hp);
        // Refresh distance is later measured from this spot, not from the anchor.
        placedFrom.put(player.getUniqueId(), player.getLocation());
        if (plugin.getConfig().getBoolean("honeypot.debug", false)) {
            if (previous != null)
                plugin.getLogger().warning("[GBESP-DEBUG] OVERWRITING previous honeypot '"
                    + previous.schematic.name + "' for " + player.getName()
                    + " WITHOUT clearing it first! This leaves orphaned fake blocks.");
            plugin.getLogger().info("[GBESP-DEBUG] Assigned '" + hp.schematic.name
                + "' rotation=" + hp.rotation + " to " + player.getName()
                + " at " + loc.getBlockX() + "," + loc.getBlockY() + "," + loc.getBlockZ());
        }
        sendHoneypot(player, hp);
    }

    private Location findPlacement(Player player) {
        Location playerLoc = player.getLocation();
        World world = player.getWorld();
        int playerY = playerLoc.getBlockY();
        // The target depth is at least 15 blocks below the player, capped at maxY; at player y 10
        // with defaults, y is drawn from -50 to -6. A player at y -40 would give -55, at or below
        // minY, so the full configured range is used instead.
        int targetMaxY = Math.min(maxY, playerY - 15);
        int targetMinY = minY;
        if (targetMaxY <= targetMinY) { targetMaxY = maxY; targetMinY = minY; }
        // max(1) keeps nextInt's bound positive when the range collapses to zero.
        int yRange = Math.max(1, targetMaxY - targetMinY);
        List<HoneypotSchematic> schematics = SchematicLibrary.all();

        for (int attempt = 0; attempt < 80; attempt++) {
            double angle = random.nextDouble() * 2 * Math.PI;
            // Distance is inclusive of both ends: with defaults, 40 + nextInt(21) gives 40 to 60.
            int dist = minDist + random.nextInt(Math.max(1, maxDist - minDist + 1));
            int dx = (int)(Math.cos(angle) * dist);
            int dz = (int)(Math.sin(angle) * dist);
            int y  = targetMinY + random.nextInt(yRange);
            int ax = playerLoc.getBlockX() + dx;
            int az = playerLoc.getBlockZ() + dz;
            // The height check keeps 2 blocks of margin above the world floor and 5 below the
            // build limit.
            if (y < world.getMinHeight() + 2 || y > world.getMaxHeight() - 5) continue;

            HoneypotSchematic schem = schematics.get(random.nextInt(schematics.size()));
            int rotation = random.nextInt(4);
            int[][] rotated = schem.rotated(rotation);

            // Every chunk under the rotated footprint must be loaded before any block is read or
            // sent.
            if (!entireFootprintLoaded(world, ax, az, rotated)) continue;
            Location candidate = new Location(world, ax, y, az);
            // The block directly above the anchor must be non-air, so the structure starts buried.
            if (world.getBlockAt(ax, y + 1, az).getType().isAir()) continue;
            // At least 3 occluding blocks must lie on the line from the player's eyes to the
            // anchor.
            if (!hasEnoughSolidBlocksBetween(playerLoc, candidate, world, 3)) continue;

            // Store schematic+rotation in fields so assign() can build the object
            pendingSchematic  = schem;
            pendingRotation   = rotation;
            return candidate;
        }
        // After 80 failed attempts, matching the count in assign's debug message.
        return null;
    }

    private boolean entireFootprintLoaded(World world, int ax, int az, int[][] rotatedBlocks) {
        int minCx = Integer.MAX_VALUE, maxCx = Integer.MIN_VALUE;
        int minCz = Integer.MAX_VALUE, maxCz = Integer.MIN_VALUE;
        for (int[] b : rotatedBlocks) {
            // Shifting right by 4 gives chunk coordinates and floors negatives correctly, so x -1
            // maps to chunk -1 and x 16 to chunk 1.
            int cx = (ax + b[0]) >> 4, cz = (az + b[2]) >> 4;
            if (cx < minCx) minCx = cx; if (cx > maxCx) maxCx = cx;
            if (cz < minCz) minCz = cz; if (cz > maxCz) maxCz = cz;
        }
        // Every chunk in the rectangle spanned by the footprint is checked, not just the ones
        // touched by individual blocks.
        for (int cx = minCx; cx <= maxCx; cx++)
            for (int cz = minCz; cz <= maxCz; cz++)
                if (!world.isChunkLoaded(cx, cz)) return false;
        return true;
    }

    private boolean hasEnoughSolidBlocksBetween(Location from, Location to, World world, int needed) {
        // The ray starts 1.6 blocks above the player's feet and ends at the centre of the anchor
        // block.
        double fx = from.getX(), fy = from.getY() + 1.6, fz = from.getZ();
        double tx = to.getX() + 0.5, ty = to.getY() + 0.5, tz = to.getZ() + 0.5;
        double ddx = tx-fx, ddy = ty-fy, ddz = tz-fz;
        double len = Math.sqrt(ddx*ddx + ddy*ddy + ddz*ddz);
        // A target closer than 2 blocks fails, since no samples could be taken.
        if (len < 2.0) return false;
        ddx /= len; ddy /= len; ddz /= len;
        int solid = 0;
        // Samples are taken every 2 blocks, starting 2 out and stopping at least 1 short of the
        // target; for len 10 that means points 2, 4, 6 and 8, so 3 of those 4 sampled blocks must
        // occlude.
        for (double d = 2.0; d < len - 1.0; d += 2.0) {
            int bx = (int)Math.floor(fx + ddx*d), by = (int)Math.floor(fy + ddy*d), bz = (int)Math.floor(fz + ddz*d);
            if (by < world.getMinHeight() || by >= world.getMaxHeight()) continue;
            if (world.getBlockAt(bx, by, bz).getType().isOccluding()) {
                solid++;
                if (solid >= needed) return true;
            }
        }
        return false;
    }

    /**
     * Substitutions applied when fake blocks are sent; materials not listed are sent unchanged.
     */
    private static final Map<Material, Material> SAFE_REPLACEMENTS = new EnumMap<>(Material.class);
    static {
        SAFE_REPLACEMENTS.put(Material.WALL_TORCH,          Material.TORCH);
        SAFE_REPLACEMENTS.put(Material.REDSTONE_WALL_TORCH, Material.REDSTONE_TORCH);
        SAFE_REPLACEMENTS.put(Material.LADDER,              Material.STONE);
        SAFE_REPLACEMENTS.put(Material.VINE,                Material.STONE);
        SAFE_REPLACEMENTS.put(Material.WATER,               Material.WATER);
    }

    private void sendHoneypot(Player player, PlayerHoneypot hp) {
        int ax = hp.anchor.getBlockX(), ay = hp.anchor.getBlockY(), az = hp.anchor.getBlockZ();
        World world = hp.getWorld();
        // Each block row stores a Material ordinal, which is used to index this array.
        Material[] mats = Material.values();
        // Sent one tick later, and only if the player is still online and in the structure's
        // world: a client draws a block change in the world it is in.
        plugin.getServer().getScheduler().runTask(plugin, () -> {
            if (!player.isOnline() || !player.getWorld().equals(world)) return;
            for (int[] b : hp.rotatedBlocks) {
                Material mat = mats[b[3]];
                Location loc = new Location(world, ax+b[0], ay+b[1], az+b[2]);
                // An air entry sends the real block, replacing any block an earlier row sent there.
                if (mat == Material.AIR) { player.sendBlockChange(loc, world.getBlockAt(loc).getBlockData()); continue; }
                Material send = SAFE_REPLACEMENTS.getOrDefault(mat, mat);
                try {
                    player.sendBlockChange(loc, send.createBlockData());
                } catch (Exception ignored) {
                    player.sendBlockChange(loc, Material.STONE.createBlockData());
                }
            }
        });
    }

    private void removeHoneypot(Player player, PlayerHoneypot hp) {
        int ax = hp.anchor.getBlockX(), ay = hp.anchor.getBlockY(), az = hp.anchor.getBlockZ();
        World world = hp.getWorld();
        // World coordinates are computed now, so the delayed task below reads only these arrays
        // and the world.
        int len = hp.rotatedBlocks.length;
        int[] xs = new int[len], ys = new int[len], zs = new int[len];
        for (int i = 0; i < len; i++) {
            xs[i] = ax + hp.rotatedBlocks[i][0];
            ys[i] = ay + hp.rotatedBlocks[i][1];
            zs[i] = az + hp.rotatedBlocks[i][2];
        }
        // The real blocks are sent 3 ticks later, after the one-tick delay that sendHoneypot uses.
        plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
            // A player now in another world no longer sees the fake blocks, and would be sent
            // this world's blocks over their new one.
            if (!player.isOnline() || !player.getWorld().equals(world)) return;
            for (int k = 0; k < len; k++) {
                Location loc = new Location(world, xs[k], ys[k], zs[k]);
                player.sendBlockChange(loc, world.getBlockAt(loc).getBlockData());
            }
        }, 3L);
    }

    /**
     * Reflects the last loadConfig, not whether the timer is currently running.
     */
    public boolean isEnabled() { return enabled; }
}

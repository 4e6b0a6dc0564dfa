/*
 * Hides living entities from each online player when a ray from the player's eye to the entity's
 * mid-height passes through enough occluding blocks, and shows them again once it no longer does,
 * driven by a repeating scheduler task. The per-viewer hidden sets record every hide, so the
 * entities can be shown again on quit, on disable or on shutdown. Ray results are cached per
 * viewer and target pair and reused while the target stays in the same block. A viewer's cached
 * results are dropped when that viewer enters a new chunk. loadConfig must run before startTask,
 * because startTask reads the enable flag and the interval when it schedules.
 */
package dev.ghostbusters.esp.managers;

import dev.ghostbusters.esp.GhostBustersESP;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;

public class EntityHidingManager {

    private final GhostBustersESP plugin;

    // viewer UUID -> set of entity UUIDs currently hidden from them
    private final Map<UUID, Set<UUID>> hiddenEntities = new ConcurrentHashMap<>();
    // cache: viewerUUID:targetUUID -> the target's block when checked, and true if occluded
    private final Map<String, LosResult> losCache = new ConcurrentHashMap<>();
    // track chunk position per player to invalidate cache on movement
    private final Map<UUID, Long> lastChunkKey = new ConcurrentHashMap<>();

    /**
     * Null when nothing is scheduled; startTask cancels any previous timer, so only one runs at a
     * time.
     */
    private BukkitTask task;

    private boolean enabled;
    private boolean hidePlayers;
    private boolean hideMobs;
    private int updateInterval;
    private boolean losEnabled;
    /**
     * The ray is split into this many equal steps, with one block sample at the end of each step.
     */
    private int raySteps;
    /**
     * This counts occluding samples, not distinct blocks; with 8 steps over 4 blocks each step is
     * 0.5 blocks, so a wall one block thick can be sampled twice and reach the default of 2.
     */
    private int solidThreshold;

    public EntityHidingManager(GhostBustersESP plugin) {
        this.plugin = plugin;
        loadConfig();
    }

    public void loadConfig() {
        FileConfiguration config = plugin.getConfig();
        this.enabled = config.getBoolean("enabled", true);
        this.hidePlayers = config.getBoolean("entity-hiding.hide-players", true);
        this.hideMobs = config.getBoolean("entity-hiding.hide-mobs", true);
        // Ticks between runs, used both as the first delay and as the period.
        this.updateInterval = config.getInt("entity-hiding.update-interval", 4);
        this.losEnabled = config.getBoolean("entity-hiding.los-occlusion.enabled", true);
        this.raySteps = config.getInt("entity-hiding.los-occlusion.ray-steps", 8);
        this.solidThreshold = config.getInt("entity-hiding.los-occlusion.solid-threshold", 2);
    }

    public void startTask() {
        if (task != null) task.cancel();
        // A disabled manager still cancels the old timer, but it schedules no new one.
        if (!enabled) return;

        task = plugin.getServer().getScheduler().runTaskTimer(
            plugin,
            this::tick,
            updateInterval,
            updateInterval
        );
    }

    public void shutdown() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        // Reveal everything before disabling
        for (Player p : Bukkit.getOnlinePlayers()) {
            revealAll(p);
        }
        hiddenEntities.clear();
        losCache.clear();
    }

    public void onPlayerJoin(Player player) {
        // Replaces any existing set with a fresh empty one.
        hiddenEntities.put(player.getUniqueId(), ConcurrentHashMap.newKeySet());
    }

    public void onPlayerQuit(Player player) {
        UUID uuid = player.getUniqueId();
        hiddenEntities.remove(uuid);
        lastChunkKey.remove(uuid);
        // The server keeps a player hidden by UUID across a rejoin, so whoever hides this player is
        // shown them now.
        for (Player viewer : Bukkit.getOnlinePlayers())
            if (hiddenEntities.getOrDefault(viewer.getUniqueId(), Collections.emptySet()).remove(uuid))
                viewer.showEntity(plugin, player);
        // Remove all cache entries for this player
        losCache.entrySet().removeIf(e -> e.getKey().startsWith(uuid.toString()));
    }

    private void tick() {
        for (Player viewer : Bukkit.getOnlinePlayers()) {
            // Runs before the update, so a chunk change in this tick forces fresh rays.
            invalidateCacheIfMoved(viewer);
            updateForPlayer(viewer);
        }
    }

    private void invalidateCacheIfMoved(Player viewer) {
        UUID uuid = viewer.getUniqueId();
        Location loc = viewer.getLocation();
        // Chunk X fills the high 32 bits and chunk Z the low 32, masked so Z's sign can't
        // overwrite X; e.g. block X -1, Z 20 gives chunks -1 and 1, key 0xFFFFFFFF00000001.
        long chunkKey = ((long)(loc.getBlockX() >> 4) << 32) | ((loc.getBlockZ() >> 4) & 0xFFFFFFFFL);

        Long last = lastChunkKey.get(uuid);
        // Null on a viewer's first tick, so that tick also clears their entries.
        if (last == null || last != chunkKey) {
            // Player moved to a new chunk - clear their cached LOS entries
            losCache.entrySet().removeIf(e -> e.getKey().startsWith(uuid.toString()));
            lastChunkKey.put(uuid, chunkKey);
        }
    }

    private void updateForPlayer(Player viewer) {
        // The timer keeps running after setEnabled(false); its ticks stop here.
        if (!enabled || !losEnabled) return;

        UUID viewerUUID = viewer.getUniqueId();
        // Creates the set when onPlayerJoin hasn't run for this viewer.
        Set<UUID> currentlyHidden = hiddenEntities.computeIfAbsent(viewerUUID, k -> ConcurrentHashMap.newKeySet());

        // Determine which entities should be hidden this tick
        Set<UUID> shouldHide = new HashSet<>();

        // Only the viewer's own world is scanned, so anything hidden in another world is missing
        // from shouldHide and gets shown by the reveal loop.
        for (Entity entity : viewer.getWorld().getEntities()) {
            if (entity.getUniqueId().equals(viewerUUID)) continue;
            if (!isTrackable(entity)) continue;

            // Never hide the entity the viewer is riding
            if (entity.getPassengers().contains(viewer) ||
                (viewer.getVehicle() != null && viewer.getVehicle().equals(entity))) {
                continue;
            }

            if (isOccluded(viewer, entity)) {
                shouldHide.add(entity.getUniqueId());
            }
        }

        // Hide newly occluded
        for (UUID targetUUID : shouldHide) {
            if (!currentlyHidden.contains(targetUUID)) {
                // Only UUIDs are kept, so the entity is looked up again; if it is gone, it is
                // neither hidden nor recorded.
                Entity target = getEntityByUUID(targetUUID);
                if (target != null) {
                    viewer.hideEntity(plugin, target);
                    currentlyHidden.add(targetUUID);
                }
            }
        }

        // Reveal no-longer-occluded
        Iterator<UUID> it = currentlyHidden.iterator();
        while (it.hasNext()) {
            UUID targetUUID = it.next();
            if (!shouldHide.contains(targetUUID)) {
                Entity target = getEntityByUUID(targetUUID);
                if (target != null) {
                    viewer.showEntity(plugin, target);
                }
                // Removed from the set even when the entity can't be found, so the set doesn't
                // keep dead UUIDs.
                it.remove();
            }
        }
    }

    /**
     * Players and other living entities are the only candidates; every other entity type returns
     * false and stays visible.
     */
    private boolean isTrackable(Entity entity) {
        if (entity instanceof Player) {
            return hidePlayers;
        }
        if (entity instanceof LivingEntity) {
            return hideMobs;
        }
        return false;
    }

    private boolean isOccluded(Player viewer, Entity target) {
        // The viewer UUID comes first, which the prefix removals in onPlayerQuit and
        // invalidateCacheIfMoved rely on.
        String cacheKey = viewer.getUniqueId() + ":" + target.getUniqueId();
        // A result is reused only while the target stays in the block it was checked in.
        Block targetBlock = target.getLocation().getBlock();
        LosResult cached = losCache.get(cacheKey);
        if (cached != null && cached.targetBlock().equals(targetBlock)) return cached.occluded();

        Location from = viewer.getEyeLocation();
        // Aims at the middle of the target's height, e.g. 0.9 above the feet for a target 1.8
        // tall.
        Location to = target.getLocation().add(0, target.getHeight() * 0.5, 0);

        Vector dir = to.toVector().subtract(from.toVector());
        double len = dir.length();
        // A target less than one block from the eye is never hidden.
        if (len < 1.0) {
            losCache.put(cacheKey, new LosResult(targetBlock, false));
            return false;
        }

        // For a length of 16 and 8 steps, each step is 2 blocks, with samples at 2, 4, and so on
        // up to the target point itself.
        Vector step = dir.normalize().multiply(len / raySteps);
        Location cur = from.clone();
        int solid = 0;

        for (int i = 0; i < raySteps; i++) {
            cur.add(step);
            // Only block types Bukkit reports as occluding count toward the threshold.
            if (cur.getBlock().getType().isOccluding()) {
                solid++;
                if (solid >= solidThreshold) {
                    losCache.put(cacheKey, new LosResult(targetBlock, true));
                    return true;
                }
            }
        }

        losCache.put(cacheKey, new LosResult(targetBlock, false));
        return false;
    }

    /**
     * The cached outcome, paired with the block the target stood in when it was computed.
     */
    private record LosResult(Block targetBlock, boolean occluded) {}

    /**
     * Looks up entities in every world, so those hidden before a world change are shown too, and
     * clears the whole set.
     */
    public void revealAll(Player viewer) {
        Set<UUID> hidden = hiddenEntities.getOrDefault(viewer.getUniqueId(), Collections.emptySet());
        for (UUID uuid : hidden) {
            Entity e = getEntityByUUID(uuid);
            if (e != null) viewer.showEntity(plugin, e);
        }
        // Clears the stored set in place, so the next tick starts with nothing recorded as hidden.
        hidden.clear();
    }

    /**
     * Looks in every world, not only the viewer's: the server keeps an entity hidden from a viewer
     * across worlds.
     */
    private Entity getEntityByUUID(UUID uuid) {
        return Bukkit.getEntity(uuid);
    }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean value) {
        this.enabled = value;
        // Saving writes the flag to the config file right away, so it persists.
        plugin.getConfig().set("enabled", value);
        plugin.saveConfig();

        if (!value) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                revealAll(p);
            }
        } else {
            // startTask cancels any running timer first, so enabling twice doesn't add a second
            // one.
            startTask();
        }
    }

    public boolean isLosEnabled() { return losEnabled; }
}

// Stand-in for the Bukkit server API, not a real server: tasks run only as ticks are advanced,
// each tick's in the order they were scheduled. A delay or period of 0 counts as 1.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTask(JavaPlugin plugin, Runnable task) { return runTaskTimer(plugin, task, 1, 0); }

    public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) { return runTaskTimer(plugin, task, delay, 0); }

    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        BukkitTask t = new BukkitTask(task, currentTick + Math.max(1, delay), period > 0 ? period : 0);
        tasks.add(t);
        return t;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (BukkitTask t : new ArrayList<>(tasks)) {
                if (t.isCancelled() || t.nextTick != currentTick) continue;
                t.runnable.run();
                if (t.period > 0) t.nextTick += t.period;
                else t.cancel();
            }
            tasks.removeIf(BukkitTask::isCancelled);
        }
    }
}

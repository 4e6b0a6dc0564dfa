// Stand-in for the Bukkit server API, not a real server: a scheduled task.
package org.bukkit.scheduler;

public class BukkitTask {

    final Runnable runnable;
    /** 0 for a task that runs once. */
    final long period;
    long nextTick;
    private boolean cancelled;

    BukkitTask(Runnable runnable, long nextTick, long period) {
        this.runnable = runnable;
        this.nextTick = nextTick;
        this.period = period;
    }

    public void cancel() { cancelled = true; }

    public boolean isCancelled() { return cancelled; }
}

package dev.ghostbusters.esp;

import dev.ghostbusters.esp.commands.GBESPCommand;
import dev.ghostbusters.esp.honeypot.HoneypotManager;
import dev.ghostbusters.esp.listeners.GBESPListener;
import dev.ghostbusters.esp.managers.EntityHidingManager;
import dev.ghostbusters.esp.utils.MessageUtils;

import org.bukkit.plugin.java.JavaPlugin;

public class GhostBustersESP extends JavaPlugin {

    private EntityHidingManager entityHidingManager;
    private HoneypotManager honeypotManager;

    @Override
    public void onEnable() {
        // Written before the managers read it, so a first start has every key in the file.
        saveDefaultConfig();
        entityHidingManager = new EntityHidingManager(this);
        honeypotManager = new HoneypotManager(this);

        GBESPCommand command = new GBESPCommand(this);
        getCommand("gbesp").setExecutor(command);
        getCommand("gbesp").setTabCompleter(command);
        getServer().getPluginManager().registerEvents(new GBESPListener(this), this);
        MessageUtils.init(this);

        entityHidingManager.startTask();
        honeypotManager.startTask();
    }

    @Override
    public void onDisable() {
        if (entityHidingManager != null) entityHidingManager.shutdown();
        if (honeypotManager != null) honeypotManager.shutdown();
    }

    public EntityHidingManager getEntityHidingManager() { return entityHidingManager; }

    public HoneypotManager getHoneypotManager() { return honeypotManager; }
}

// Stand-in for the Bukkit server API, not a real server: a player or the console.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean isOp();

    String getName();
}

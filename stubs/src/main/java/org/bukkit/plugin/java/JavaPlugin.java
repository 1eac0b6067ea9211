// Stand-in of the server API, written for this project: not the real one.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

/** A plug-in's main class. Creating one needs nothing; the server that loaded it is Bukkit's. */
public abstract class JavaPlugin {
    public Server getServer() {
        return Bukkit.getServer();
    }

    /** The command that plugin.yml declares under this name, or null. */
    public Command getCommand(String name) {
        return getServer().getPluginCommand(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}

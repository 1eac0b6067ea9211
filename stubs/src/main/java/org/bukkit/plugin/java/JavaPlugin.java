// Stand-in of the server API, written for this project: not the real one.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

/** A plug-in's main class, made once by Server.load; the server that loaded it is Bukkit's. */
public abstract class JavaPlugin {
    private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();

    protected JavaPlugin() {
        if (Server.loading != getClass())
            throw new IllegalStateException(getClass().getName() + " is made only by the server's loader, once");
        Server.loading = null;
        plugins.put(getClass(), this);
    }

    /** The object that the server loaded for this main class. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(plugins.get(clazz));
    }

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

package com.melnoria.ManiacCommands;

import org.bukkit.plugin.java.JavaPlugin;

public interface ObjectHolder {
    /**
     * Every implementing class reads this one shared instance, the one the server loaded, as main.
     */
    public static final ManiacCommands main = JavaPlugin.getPlugin(ManiacCommands.class);
    public static final maniacListener listener = new maniacListener(main);

}

/*
 * Plugin entry point that holds the egg state shared by the other classes. onEnable binds CmdExec
 * to the maniac command and registers the projectile listener so that eggs are watched.
 */
package com.melnoria.ManiacCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ManiacCommands extends JavaPlugin implements ObjectHolder {

    /**
     * Global flag: while it is true, every landing egg spawns a chicken, whoever threw it.
     */
    boolean eggsplosion = false;

    /**
     * Per-player switch, keyed by the Player object; only keys mapped to true spawn chickens.
     */
    public Map<Player, Boolean> EggSplosion = new HashMap<Player, Boolean>();

    private final maniacListener Listener = new maniacListener(this);

    Logger log = Logger.getLogger("Minecraft");

    @Override
    public void onEnable() {

        CmdExec commandExecutor = new CmdExec(this);
        getCommand("maniac").setExecutor(commandExecutor);


        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(Listener, this);

        log.info("[ManiacCommands] ManiacCommands has been enabled!");
    }

    @Override
    public void onDisable() {
        log.info("[ManiacCommands] ManiacCommands has been disabled!");
    }

}

/*
 * Plugin entry point that holds the state the command executor and egg listener share: a
 * server-wide eggsplosion flag and a per-player map. onEnable binds the executor to the maniac
 * command and registers the listener, and other classes reach this instance through ObjectHolder's
 * main field.
 */
package com.melnoria.ManiacCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements ObjectHolder
{
	//The following are available to reference by anything that implements ObjectHolder.
	boolean eggsplosion = false;
	/**
	 * Keyed by Player; a missing key means off, as both toggleES and the listener treat it.
	 */
	public Map<Player, Boolean> EggSplosion = new HashMap<Player, Boolean>();
	private final maniacListener Listener = new maniacListener(this);
	Logger log = Logger.getLogger("Minecraft");
	
	@Override
	public void onEnable()
	{
		//Load all commands.
		CmdExec CommandExecutor = new CmdExec(this);
		getCommand("maniac").setExecutor(CommandExecutor);
		
		//Register all events.
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(Listener, this);
		log.info("[ManiacCommands] ManiacCommands has been enabled!");
	}
	
	@Override
	public void onDisable()
	{
		log.info("[ManiacCommands] ManiacCommands has been disabled!");
	}
}

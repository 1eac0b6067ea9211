package com.melnoria.ManiacCommands;

import org.bukkit.plugin.java.JavaPlugin;

public interface ObjectHolder 
{
	/**
	 * Interface fields are static final: every implementer shares this single Main, the one the
	 * server loaded.
	 */
	Main main = JavaPlugin.getPlugin(Main.class);
}

/*
 * Handles the maniac command for players only. "eggsplosion" toggles a per-player flag that turns
 * their eggs into chickens, and "eggsplosion all" toggles a server-wide flag and announces the
 * change. "pulse <radius>" strikes lightning along eight lines running out from the player. Each
 * subcommand accepts its own permission or ManiacCommands.*, and both flags live on the shared
 * Main reached through ObjectHolder, where the egg listener reads them.
 */
package com.melnoria.ManiacCommands;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdExec implements CommandExecutor, ObjectHolder {
	/**
	 * The plugin argument is not kept; shared state is read through the interface's main field
	 * instead.
	 */
	public CmdExec(Main plugin)
	{
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Non-player senders get only the permission message, since every branch needs a player's
		// identity or location.
		if (!(sender instanceof Player)) {
			sender.sendMessage(cmd.getPermissionMessage());
			return true;
		}
		Player player = (Player) sender;
		Server server = player.getServer();
		if (cmd.getName().equalsIgnoreCase("maniac")) {
			// /maniac eggsplosion
			if (args.length == 1
					&& args[0].equalsIgnoreCase("eggsplosion")) {
				if (!player.hasPermission("ManiacCommands.eggsplosion")
						&& !player.hasPermission("ManiacCommands.*")) {
					player.sendMessage(cmd.getPermissionMessage());
					return true;
				} else {
					toggleES(player);
					return true;
				}
				// /maniac eggsplosion all
			} else if (args.length == 2
					&& args[0].equalsIgnoreCase("eggsplosion")
					&& args[1].equalsIgnoreCase("all")) {
				if (!player.hasPermission("ManiacCommands.eggsplosionall")
						&& !player.hasPermission("ManiacCommands.*")) {
					player.sendMessage(cmd.getPermissionMessage());
					return true;
				} else {
					// The announcement is picked from the old value before it is flipped below, so
					// it names the state that results.
					if (!main.eggsplosion) {
						server.broadcastMessage("Eggsplosion activated!");
					} else if (main.eggsplosion) {
						server.broadcastMessage("Eggsplosion deactivated!");
					}
					main.eggsplosion = !main.eggsplosion;
					return true;
				}
			}
		}
		// pulse <radius>: lightning burst around the player
		if (args.length == 2 && args[0].equalsIgnoreCase("pulse")) {
			if (!player.hasPermission("ManiacCommands.pulse")
					&& !player.hasPermission("ManiacCommands.*")) {
				player.sendMessage(cmd.getPermissionMessage());
				return true;
			} else {

				int radius;
				
				try {
					radius = Integer.parseInt(args[1]);  //extract argument for range of pulse
				} catch (NumberFormatException e) {
					radius = 0; // not a whole number: refused by the check below
				}

				// Limit the pulse radius.
				if(radius>50 || radius<1)
				{
					player.sendMessage("You must use a radius between 1 and 50.");
					return true;
				}

				// Every strike is pushed this many blocks further out, so radius 3 hits offsets 5,
				// 6 and 7 on each of the eight lines: 24 strikes in all.
				int safetydistance=5;              //so it's not striking your head

				//Strike along X axis
				for (int counterns=0;counterns < radius; ++counterns)
				{
					Location strikeloc = player.getLocation().add(counterns+safetydistance, 0, 0);
					player.getWorld().strikeLightning(strikeloc);
				}
				
				for (int counterns=0;counterns < radius; ++counterns)
				{
					Location strikeloc = player.getLocation().add(-(counterns+safetydistance), 0, 0);
					player.getWorld().strikeLightning(strikeloc);
				}
				//Strike along Z axis
				for (int countereo=0;countereo < radius; ++countereo)
				{
					Location strikeloc = player.getLocation().add(0, 0, countereo+safetydistance);
					player.getWorld().strikeLightning(strikeloc);
				}
				
				for (int countereo=0;countereo < radius; ++countereo)
				{
					Location strikeloc = player.getLocation().add(0, 0, -(countereo+safetydistance));
					player.getWorld().strikeLightning(strikeloc);
				}
				
				//Strike along +X +Z diagonal
				for (int counter=0;counter < radius; ++counter)
				{

					// Each diagonal step moves one block on both X and Z, so with radius 3 the
					// strikes land at (5,5), (6,6) and (7,7) from the player.
					Location strikeloc = player.getLocation().add(counter+safetydistance, 0, counter+safetydistance);
					player.getWorld().strikeLightning(strikeloc);

				}

				//Strike along -X -Z diagonal
				for (int counter=0;counter < radius; ++counter)
				{

					Location strikeloc = player.getLocation().add(-(counter+safetydistance), 0, -(counter+safetydistance));
					player.getWorld().strikeLightning(strikeloc);

				}

				//Strike along -X +Z diagonal
				for (int counter=0;counter < radius; ++counter)
				{

					Location strikeloc = player.getLocation().add(-(counter+safetydistance), 0, counter+safetydistance);
					player.getWorld().strikeLightning(strikeloc);

				}

				//Strike along +X -Z diagonal
				for (int counter=0;counter < radius; ++counter)
				{

					Location strikeloc = player.getLocation().add(counter+safetydistance, 0, -(counter+safetydistance));
					player.getWorld().strikeLightning(strikeloc);

				}
				return true;
			}
		}
		// Returning false for unmatched arguments lets the server reply with the command's usage
		// text; every handled path above returns true.
		return false;
	}
	
	/**
	 * A player with no entry counts as off, so the first toggle turns it on; after that the stored
	 * value is inverted.
	 */
	public void toggleES(Player player)
	{
		if (main.EggSplosion.containsKey(player))
		{
			if(main.EggSplosion.get(player)==false)
			{
				main.EggSplosion.put(player, true);
				player.sendMessage("EggSplosion activated!");
			}
			else if(main.EggSplosion.get(player)==true)
			{
				main.EggSplosion.put(player, false);
				player.sendMessage("EggSplosion deactivated!");
			}
		}
		else 
		{
			main.EggSplosion.put(player, true);
			player.sendMessage("EggSplosion activated!");
		}
	}
	
}

/*
 * Handles the subcommands of the maniac command. "es" toggles chicken spawning from the caller's
 * own thrown eggs, and "es all" flips the server-wide flag. "pulse", "firewave" and "drill" strike
 * lightning, place fire or set off explosions around the calling player. onCommand tests the
 * arguments branch by branch, and each branch returns as soon as it has answered. The egg state
 * lives on the plugin instance reached through ObjectHolder's main: toggleES and the "es all"
 * branch write it, and maniacListener reads it when an egg lands.
 */
package com.melnoria.ManiacCommands;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CmdExec implements CommandExecutor, ObjectHolder {


    /**
     * The plugin argument is not kept; all shared state is reached through main instead.
     */
    public CmdExec(ManiacCommands plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // player stays null for the console and any other non-player sender, and the player-only
        // branches below treat null as a refusal.
        Player player = null;
        if (sender instanceof Player)
            player = (Player)sender;

        Server server = Bukkit.getServer();

        // Only the two es branches sit inside this name check. The pulse, firewave and drill tests
        // below run whatever command name arrives, though onEnable binds this executor only to
        // maniac.
        if (cmd.getName().equalsIgnoreCase("maniac")) {

            if (args.length == 1 && args[0].equalsIgnoreCase("es")) {
                // && binds tighter than ||, so the sender is refused if it is not a player, or if
                // it holds neither permission node.
                if(player == null || !player.hasPermission("ManiacCommands.eggsplosion") && !player.hasPermission("ManiacCommands.*"))
                    sender.sendMessage(cmd.getPermissionMessage());
                else
                    toggleES(player);
                return true;
            }

            else if (args.length == 2 && (args[0].equalsIgnoreCase("es") && args[1].equalsIgnoreCase("all"))) {
                // The console may flip the global flag without any permission check.
                if (!(sender instanceof ConsoleCommandSender)) {
                    if(!player.hasPermission("ManiacCommands.eggsplosionall") && !player.hasPermission("ManiacCommands.*")) {
                        player.sendMessage(cmd.getPermissionMessage());

                        return true;
                    }
                }
                // The message is chosen from the value before the flip on the next step, so
                // "activated" is announced when false becomes true.
                if (!main.eggsplosion) {
                    server.broadcastMessage("Eggsplosion activated!");
                }
                else {
                    server.broadcastMessage("Eggsplosion deactivated!");
                }

                main.eggsplosion = !main.eggsplosion;
                return true;
            }

        }

        if(args.length == 2 && args[0].equalsIgnoreCase("pulse")) {
            if(player == null || !player.hasPermission("ManiacCommands.pulse") && !player.hasPermission("ManiacCommands.*")) {
                sender.sendMessage(cmd.getPermissionMessage());
                return true;
            }
            int range;
            try {
                range = Integer.parseInt(args[1]);
            } catch (NumberFormatException e) {
                range = 0; // not a whole number: refused by the check below
            }
            // The 1 to 50 bounds cap the work: at most 8 × 50 = 400 lightning strikes per command.
            if(range > 50 || range <= 0)
            {
                player.sendMessage("You must enter a radius between 1 and 50.");
                return true;
            }

            // The player's location is read again for each strike. With range 3 this loop strikes
            // at 5, 6 and 7 blocks along +x, and the eight loops give 24 strikes in total.
            for(int x = 0; x < range; x++) {
                Location strikeloc = player.getLocation().add(x+5, 0, 0);
                player.getWorld().strikeLightning(strikeloc);
            }
            for(int x = 0; x < range; x++) {
                Location strikeloc = player.getLocation().add(-(x+5), 0, 0);
                player.getWorld().strikeLightning(strikeloc);
            }
            for(int z = 0; z < range; z++) {
                Location strikeloc = player.getLocation().add(0, 0, z + 5);
                player.getWorld().strikeLightning(strikeloc);
            }
            for(int z = 0; z < range; z++) {
                Location strikeloc = player.getLocation().add(0, 0, -(z + 5));
                player.getWorld().strikeLightning(strikeloc);
            }
            // The diagonals offset both axes by the same amount, e.g. (5,5), (6,6), (7,7) for
            // range 3.
            for(int counter = 0; counter < range; counter++) {
                Location strikeloc = player.getLocation().add(counter+5, 0, counter+5);
                player.getWorld().strikeLightning(strikeloc);
            }
            for(int counter = 0; counter < range; counter++) {
                Location strikeloc = player.getLocation().add(-(counter+5), 0, -(counter+5));
                player.getWorld().strikeLightning(strikeloc);
            }
            for(int counter = 0; counter < range; counter++) {
                Location strikeloc = player.getLocation().add(-(counter+5), 0, counter+5);
                player.getWorld().strikeLightning(strikeloc);
            }
            for(int counter = 0; counter < range; counter++) {
                Location strikeloc = player.getLocation().add(counter+5, 0, -(counter+5));
                player.getWorld().strikeLightning(strikeloc);
            }


            return true;
        }

        if(args.length == 2 &&(args[0].equalsIgnoreCase("firewave") || args[0].equalsIgnoreCase("fw"))) {
            if(player == null || !player.hasPermission("ManiacCommands.firewave") && !player.hasPermission("ManiacCommands.*")) {
                sender.sendMessage(cmd.getPermissionMessage());
                return true;
            }
            int range;
            try {
                range = Integer.parseInt(args[1]);
            } catch (NumberFormatException e) {
                range = 0; // not a whole number: refused by the check below
            }
            if(range > 50 || range <= 0)
            {
                player.sendMessage("You must enter a range between 1 and 50.");
                return true;
            }
            // The same eight lines as pulse, in its order: +x, -x, +z, -z, then the four diagonals.
            int[] dx = {1, -1, 0, 0, 1, -1, -1, 1};
            int[] dz = {0, 0, 1, -1, 1, -1, 1, -1};
            for(int dir = 0; dir < 8; dir++)
            {
                // Unlike pulse, the lines start 1 block from the player. Range 2 sets 16 blocks to
                // fire at the player's foot level, replacing whatever block was there.
                for(int i = 1; i <= range; i++) {
                    Location strikeloc = player.getLocation().add(dx[dir] * i, 0, dz[dir] * i);
                    strikeloc.getBlock().setType(Material.FIRE);
                }
            }


            return true;
        }

        if(args.length == 2 && args[0].equalsIgnoreCase("drill")) {
            if(player == null || !player.hasPermission("ManiacCommands.drill") && !player.hasPermission("ManiacCommands.*")) {
                sender.sendMessage(cmd.getPermissionMessage());
                return true;
            }

            int range;
            try {
                range = Integer.parseInt(args[1]);
            } catch (NumberFormatException e) {
                range = 0; // not a whole number: refused by the check below
            }
            if(range > 50 || range <= 0)
            {
                player.sendMessage("You must enter a range between 1 and 50.");
                return true;
            }

            if(player.getTargetBlock(null, 50) instanceof Block) {
                for(int i = 0; i < range; i++) {
                    // The target is looked up again on each pass, so once a blast clears blocks, a
                    // later pass can hit a block further along the line of sight. Range 3 sets off
                    // three power-4 explosions.
                    Location boomloc = player.getTargetBlock(null, 50).getLocation();
                    player.getWorld().createExplosion(boomloc, 4);
                }
                return true;
            }
            return true;
        }

        // Returning false makes Bukkit show the command's usage text, which happens when no branch
        // matched the arguments.
        return false;
    }

    public void toggleES(Player player) {
        // A player with no entry yet is switched on. After that, each call flips the stored value.
        if (main.EggSplosion.containsKey(player)) {
            if (!main.EggSplosion.get(player)) {
                main.EggSplosion.put(player, true);
                player.sendMessage("EggSplosion activated!");
            }
            else if (main.EggSplosion.get(player)) {
                main.EggSplosion.put(player, false);
                player.sendMessage("EggSplosion deactivated!");
            }
        }
        else {
            main.EggSplosion.put(player, true);
            player.sendMessage("EggSplosion activated!");
        }
    }
}

// Stand-in of the server API, written for this project: not the real one.
package org.bukkit.command;

public interface CommandExecutor {
    /** Returns false when the arguments match no form, so the sender gets the usage. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

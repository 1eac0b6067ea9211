// Stand-in of the server API, written for this project: not the real one.
package org.bukkit.command;

/** A command as plugin.yml declares it, and the executor that its plug-in set for it. */
public class Command {
    private final String name, usage, permissionMessage;
    private CommandExecutor executor;

    public Command(String name, String usage, String permissionMessage) {
        this.name = name;
        this.usage = usage;
        this.permissionMessage = permissionMessage;
    }

    public String getName() {
        return name;
    }

    public String getPermissionMessage() {
        return permissionMessage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false, the sender gets the usage. */
    public void execute(CommandSender sender, String label, String[] args) {
        if (!executor.onCommand(sender, this, label, args))
            sender.sendMessage(usage.replace("<command>", label));
    }
}

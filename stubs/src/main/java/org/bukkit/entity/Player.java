// Stand-in of the server API, written for this project: not the real one.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
    private final Server server;
    private final String name;
    private final Set<String> permissions = new HashSet<>();

    public Player(Server server, String name, Location location) {
        super(EntityType.PLAYER, location);
        this.server = server;
        this.name = name;
    }

    public Server getServer() {
        return server;
    }

    /** True only for a node granted to this player: no node stands for another. */
    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    @Override
    public void sendMessage(String message) {
        server.print("[to " + name + "] " + message);
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }

    /**
     * The first block that is not air along the line of sight from the eyes, within maxDistance;
     * else the block at that distance. Only air is looked through, whatever the set says.
     */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
        Location eye = getLocation().add(0, 1.62, 0);
        Block block = eye.getBlock();
        for (int step = 0; step < maxDistance * 10 && block.getType() == Material.AIR; step++)
            block = eye.add(-Math.sin(yaw) * Math.cos(pitch) / 10, -Math.sin(pitch) / 10,
                    Math.cos(yaw) * Math.cos(pitch) / 10).getBlock();
        return block;
    }
}

// Stand-in of the server API, written for this project: not the real one.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * A flat world: stone below GROUND, air from there up, until a block is set. What happens in it is
 * printed through the server.
 */
public class World {
    public static final int GROUND = 64;
    private final Server server;
    private final Map<List<Integer>, Material> blocks = new HashMap<>();

    public World(Server server) {
        this.server = server;
    }

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), y < GROUND ? Material.STONE : Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(List.of(x, y, z), type);
        server.print("block (" + x + ", " + y + ", " + z + ") set to " + type);
    }

    public void strikeLightning(Location location) {
        server.print("lightning at " + location);
    }

    /** Turns every block within power of the spot to air. */
    public boolean createExplosion(Location location, float power) {
        server.print("explosion of power " + power + " at " + location);
        Block center = location.getBlock();
        int reach = (int) power;
        for (int dx = -reach; dx <= reach; dx++)
            for (int dy = -reach; dy <= reach; dy++)
                for (int dz = -reach; dz <= reach; dz++)
                    if (dx * dx + dy * dy + dz * dz <= power * power)
                        blocks.put(List.of(center.getX() + dx, center.getY() + dy, center.getZ() + dz), Material.AIR);
        return true;
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        T entity;
        try {
            entity = type.getConstructor(Location.class).newInstance(location);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type + " cannot be spawned", e);
        }
        server.print("spawned " + entity.getType() + " at " + location);
        return entity;
    }

    public Entity spawnCreature(Location location, EntityType type) {
        return spawn(location, type.getEntityClass());
    }
}

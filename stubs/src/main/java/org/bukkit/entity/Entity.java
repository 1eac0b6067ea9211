// Stand-in of the server API, written for this project: not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class Entity {
    private final EntityType type;
    Location location;

    protected Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** A fresh copy at every call: changing it moves nothing. */
    public Location getLocation() {
        return location.clone();
    }
}

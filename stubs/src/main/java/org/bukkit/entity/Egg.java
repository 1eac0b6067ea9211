// Stand-in of the server API, written for this project: not the real one.
package org.bukkit.entity;

import org.bukkit.Location;

public class Egg extends Entity {
    private final Player shooter;

    public Egg(Location location, Player shooter) {
        super(EntityType.EGG, location);
        this.shooter = shooter;
    }

    public Player getShooter() {
        return shooter;
    }
}

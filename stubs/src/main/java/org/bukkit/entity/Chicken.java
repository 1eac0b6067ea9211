// Stand-in of the server API, written for this project: not the real one.
package org.bukkit.entity;

import org.bukkit.Location;

public class Chicken extends Entity {
    public Chicken(Location location) {
        super(EntityType.CHICKEN, location);
    }
}

/*
 * Spawns chickens where thrown eggs land, based on the state held on the main plugin.
 */
package com.melnoria.ManiacCommands;

import org.bukkit.entity.Chicken;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class maniacListener implements Listener, ObjectHolder {

    public ManiacCommands plugin;

    public maniacListener(ManiacCommands instance) {
        plugin = instance;
    }

    @EventHandler(priority=EventPriority.NORMAL)
    public void onProjectileHit(ProjectileHitEvent event) {
        if(event.getEntityType() == EntityType.EGG) {
            Egg egg = (Egg) event.getEntity();

            // The shooter is looked up as a map key, so eggs not thrown by a player with an entry
            // are skipped here.
            if (main.EggSplosion.containsKey(egg.getShooter())) {
                if (main.EggSplosion.get(egg.getShooter())) {
                    egg.getWorld().spawn(egg.getLocation(), Chicken.class);
                }
            }

            // This check is independent of the per-player one above. With both switched on, a
            // single egg spawns two chickens.
            if (main.eggsplosion) {
                egg.getWorld().spawn(egg.getLocation(), Chicken.class);
            }
        }

    }

}

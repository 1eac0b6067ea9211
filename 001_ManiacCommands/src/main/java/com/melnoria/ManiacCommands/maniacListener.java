/*
 * Turns an egg that hits something into a chicken when egg mode is on for its shooter or for the
 * whole server, reading both flags from the shared Main.
 */
package com.melnoria.ManiacCommands;

import org.bukkit.entity.Egg;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class maniacListener implements Listener, ObjectHolder
{
	public Main plugin;

	public maniacListener(Main instance)
	{
		plugin = instance;
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onProjectileHit (ProjectileHitEvent event)
	{
		if(event.getEntityType() == EntityType.EGG) 
		{ 
			Egg egg = (Egg) event.getEntity(); 
			// containsKey runs first, so a shooter with no entry is skipped instead of comparing a
			// null Boolean with true, which would throw on unboxing.
			if(main.EggSplosion.containsKey(egg.getShooter())&&main.EggSplosion.get(egg.getShooter()) == true)
			{
				egg.getWorld().spawnCreature(egg.getLocation(), EntityType.CHICKEN);
			}
			// This check is separate from the per-player one, so with both flags on, a single egg
			// spawns two chickens.
			if(main.eggsplosion)
			{
				egg.getWorld().spawnCreature(egg.getLocation(), EntityType.CHICKEN);
			}
		}
	}

}

/*
 * Spawns a pet entity named after its owner and stores it in the shared Main.Pets map under the
 * player's name. On each move of the owner, a pet that is not dead, is in the same world and is
 * more than 3 blocks away is teleported to them.
 */
package de.QuariTia.items;

import de.QuariTia.Main.Main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Pets implements Listener {
	
	public void createPet(Player p, EntityType type) {
		Entity pet = p.getWorld().spawnEntity(p.getLocation(), type);
		pet.setCustomName("§a" + p.getName());
		Main.Pets.put(p.getName(), pet);
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		Entity pet = Main.Pets.get(p.getName());
		// The world is compared before distance is called, because distance throws for locations
		// in different worlds.
		if(pet != null && !pet.isDead() && pet.getWorld().equals(p.getWorld()) && pet.getLocation().distance(p.getLocation()) > 3) {
			pet.teleport(p.getLocation());
		}
	}
}

/*
 * Launches any player standing in a stone, wood, gold or iron pressure plate block along their
 * look direction and plays a sound.
 */
package de.QuariTia.listeners;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Jumppads implements Listener{
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		Material m = p.getLocation().getBlock().getType();
		if(m == Material.STONE_PLATE || m == Material.WOOD_PLATE || m == Material.GOLD_PLATE || m == Material.IRON_PLATE) {
			// Doubles the look direction and sets the upward speed to 1: facing south on level
			// ground gives (0, 1, 2).
			p.setVelocity(p.getLocation().getDirection().multiply(2.0D).setY(1.0D));
			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.5f, 1.9f);
		}
	}
}

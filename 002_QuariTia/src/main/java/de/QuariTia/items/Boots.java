/*
 * On each move event, shows one particle effect at the player's position, chosen by the material
 * of the boots they wear; other boot materials, or no boots, show nothing.
 */
package de.QuariTia.items;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class Boots implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		ItemStack boots = p.getInventory().getBoots();
		// An empty boot slot can come back as null, so returning here keeps getType from being
		// called on it.
		if(boots == null) {
			return;
		}
		Material m = boots.getType();
		if(m == Material.LEATHER_BOOTS) {
			p.playEffect(p.getLocation(), Effect.HEART, 3);
		}
		else if(m == Material.CHAINMAIL_BOOTS) {
			p.playEffect(p.getLocation(), Effect.WATERDRIP, 3);
		}
		else if(m == Material.GOLD_BOOTS) {
			p.playEffect(p.getLocation(), Effect.COLOURED_DUST, 3);
		}
		else if(m == Material.DIAMOND_BOOTS) {
			p.playEffect(p.getLocation(), Effect.NOTE, 3);
		}
		else if(m == Material.IRON_BOOTS) {
			p.playEffect(p.getLocation(), Effect.SMOKE, 3);
		}
	}
}

/*
 * On every player move, plays a particle effect for that player at their location, chosen by the
 * material of the boots they wear: hearts for leather, water drips for chainmail, coloured dust
 * for gold, notes for diamond and smoke for iron.
 */
package de.QuariTia.Listeners;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class BootsListener implements Listener {
		
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
			 
		// Each material is tested in its own try block, so an exception while reading the boots in
		// one test is swallowed and the remaining tests still run; at most one test can match.
		try {
				
									if (e.getPlayer().getInventory().getBoots().getType() == Material.LEATHER_BOOTS) {
					
					Player p = e.getPlayer();
				p.playEffect(p.getLocation(), Effect.HEART, 3);
					}
				}catch (Exception e1) {
					
				}
				
				try {
				 if (e.getPlayer().getInventory().getBoots().getType() == Material.CHAINMAIL_BOOTS) {
					
					Player p = e.getPlayer();
				p.playEffect(p.getLocation(), Effect.WATERDRIP, 3);
					}
				}catch (Exception e2) {
					
				}

				try {
					if (e.getPlayer().getInventory().getBoots().getType() == Material.GOLD_BOOTS) {
					
									Player p = e.getPlayer();
									p.playEffect(p.getLocation(), Effect.COLOURED_DUST, 3);
				}
				}catch (Exception e3) {
							
				}
				try { 
				 if (e.getPlayer().getInventory().getBoots().getType() == Material.DIAMOND_BOOTS) {
					Player p = e.getPlayer();
					p.playEffect(p.getLocation(), Effect.NOTE, 3);
				}
				}catch (Exception e4) {
					
				}
				try { 
				 if (e.getPlayer().getInventory().getBoots().getType() == Material.IRON_BOOTS) {
					Player p = e.getPlayer();
					p.playEffect(p.getLocation(), Effect.SMOKE, 3);
				}
				
				}catch(Exception e5) {
					
				}
		
			}
		
	}

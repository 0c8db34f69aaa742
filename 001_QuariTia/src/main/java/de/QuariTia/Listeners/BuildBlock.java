/*
 * Cancels block placing and breaking for everyone except players who both hold zLobby.build and
 * are operators.
 */
package de.QuariTia.Listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BuildBlock implements Listener{
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		
		// Both conditions are required: an operator without the permission, or a permitted
		// non-operator, is still cancelled.
		if(p.hasPermission("zLobby.build") && p.isOp()) {
			e.setCancelled(false);
		}else {
			e.setCancelled(true);
		}
		
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		
		if(p.hasPermission("zLobby.build") && p.isOp()) {
			e.setCancelled(false);
		}else {
			e.setCancelled(true);
		}
		
	}
}

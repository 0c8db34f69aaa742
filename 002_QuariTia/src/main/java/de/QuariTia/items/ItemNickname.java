/*
 * Runs the nick command as the player when they right-click, in the air or on a block, with a name
 * tag whose display name matches the nickname label, ignoring case.
 */
package de.QuariTia.items;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ItemNickname implements Listener{
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// An empty hand or a tag without a display name throws in here, and the empty catch
			// swallows it.
			try {
				if(e.getItem().getType().equals(Material.NAME_TAG)) {
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8> §6Nickname §8<")) {
						e.getPlayer().performCommand("nick");
					}
				}
			}catch(Exception e1) {
				
			}
		}
	}
}

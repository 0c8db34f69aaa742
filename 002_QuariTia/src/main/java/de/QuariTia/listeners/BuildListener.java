/*
 * In the world named by Config.World, players may place and break blocks only if they have
 * Lobby.build or are operators; in any other world both events are left untouched.
 */
package de.QuariTia.listeners;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BuildListener implements Listener{
	
	File file = new File("plugins//Lobby//config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		// The world name is compared with the raw config value, so a missing key (null) never
		// matches and no restriction applies.
		if(p.getLocation().getWorld().getName().equals(cfg.get("Config.World"))) {
			try {
				if(p.hasPermission("Lobby.build") || p.isOp()) {
					// Setting false explicitly clears a cancellation made by a listener that ran
					// before this one.
					e.setCancelled(false);
				}
				else {
					e.setCancelled(true);
				}
			}catch (Exception e1){
				
			}
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(p.getLocation().getWorld().getName().equals(cfg.get("Config.World"))) {
			try {
				if(p.hasPermission("Lobby.build") || p.isOp()) {
					e.setCancelled(false);
				}
				else {
					e.setCancelled(true);
				}
			}catch(Exception e1) {
				
			}
		}
	}
}

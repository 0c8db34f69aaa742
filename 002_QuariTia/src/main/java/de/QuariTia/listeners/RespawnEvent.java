/*
 * Runs the autonick command again for players in Main.autonick who respawn in the Config.World
 * world. When any player quits, it calls remove() on the value stored under that player's name in
 * Main.Pets.
 */
package de.QuariTia.listeners;

import de.QuariTia.Main.Main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class RespawnEvent implements Listener{
	
	File file = new File("plugins//Lobby//config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		try {
			Player p = e.getPlayer();
			// A missing Config.World (null) never equals a world name, so the command is then
			// never run.
			if(p.getLocation().getWorld().getName().equals(cfg.get("Config.World"))) {
				if(Main.autonick.contains(p)){
					p.performCommand("autonick");	
				}
			}
		}catch(Exception e1) {
			
		}
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		// There is no world check here, so this runs for quits from any world; the lookup key is
		// the player's name, not the Player object.
		if(Main.Pets.containsKey(e.getPlayer().getName())) {
			Main.Pets.get(e.getPlayer().getName()).remove();
		}
	}
}

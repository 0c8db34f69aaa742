/*
 * Answers a right-click in the air or on a block while holding paper: it plays a level-up sound
 * and sends the player the config's vote message, framed by blank lines and a Lobby prefix,
 * followed by the raw vote link. The config file is read again on every such click.
 */
package de.QuariTia.Items;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Info implements Listener {
	
	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		if(e.getAction() == Action.RIGHT_CLICK_AIR | e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(e.getMaterial().equals(Material.PAPER)) {
		        File file = new File("plugins//zLobby//config.yml");
		        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		        String vote = ((String) cfg.get("Config.Votelink"));
		        String sname = ((String) cfg.get("Config.ServerName"));
				String votemsg = ((String) cfg.get("Config.Messages.Voteitem"));
				// Every [servername] placeholder is replaced with Config.ServerName before the &
				// color codes are translated.
				votemsg = votemsg.replace("[servername]",sname);
				
				
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				p.sendMessage(" ");
				p.sendMessage(" ");
				p.sendMessage("§7[§6§lLobby¦§7] " + ChatColor.translateAlternateColorCodes('&', votemsg));
				p.sendMessage(vote);
				p.sendMessage(" ");
				p.sendMessage(" ");
			}
		}
		
	}
}

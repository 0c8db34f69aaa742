/*
 * Formats each chat line from a rank prefix read from config.yml, the player's display name and
 * the message, with '&' colour codes translated. The rank is chosen by the first match in this
 * order: owner (which also covers any operator), admin, mod, premium, and otherwise member.
 */
package de.QuariTia.Listeners;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.Plugin;

public class ChatListener implements Listener {
	
	public static Plugin plugin;
	
	public ChatListener(Plugin plugin) {
		
	}
	


	@EventHandler
	public void onChat(PlayerChatEvent e) {

		File file = new File("plugins//zLobby//config.yml");
		// The config is reloaded on every chat message, so changed rank prefixes apply at once.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		String ranks = (String) cfg.get("Config.Rank.Member");	
		String ranko = (String) cfg.get("Config.Rank.Owner");	
		String ranka = (String) cfg.get("Config.Rank.Admin");	
		String rankm = (String) cfg.get("Config.Rank.Mod");	
		String rankp = (String) cfg.get("Config.Rank.Premium");	
		
		Player p = e.getPlayer();
	
		// '%' would otherwise be read as a format specifier by setFormat
		String Msg = e.getMessage().replace("%", "%%");



		if (p.hasPermission("rank.owner") || p.isOp()) {
				
			// The player's text becomes part of the format itself rather than a format argument,
			// so '&' codes the player typed are translated into colours along with the prefix.
			e.setFormat(ChatColor.translateAlternateColorCodes('&', ranko + " §8§7" + p.getDisplayName() + " §8» §7" + Msg));	
				
			} else if (p.hasPermission("rank.Admin")) {

				e.setFormat(ChatColor.translateAlternateColorCodes('&', ranka + " §8§7" + p.getDisplayName() + " §8» §7" + Msg));	

			} else if (p.hasPermission("rank.Mod")) {

				e.setFormat(ChatColor.translateAlternateColorCodes('&', rankm + " §8§7" + p.getDisplayName() + " §8» §7" + Msg));	

			} else if (p.hasPermission("rank.Premium")) {

				// Premium players' names are shown in colour §4 rather than the §7 used for the
				// other ranks.
				e.setFormat(ChatColor.translateAlternateColorCodes('&', rankp + " §8§4" + p.getDisplayName() + " §8» §7" + Msg));	

			}  else {

			e.setFormat(ChatColor.translateAlternateColorCodes('&', ranks + " §8§7" + p.getDisplayName() + " §8» §7" + Msg));	

		}
	}

}

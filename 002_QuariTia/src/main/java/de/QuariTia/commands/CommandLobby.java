/*
 * Shows admin help lines to players with Lobby.admin when called with no arguments. It refuses the
 * console outright.
 */
package de.QuariTia.commands;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandLobby implements CommandExecutor{

	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning true here keeps Bukkit from also printing the usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cDieser Befehl ist nur fuer Spieler.");
			return true;
		}
		Player p = (Player)sender;
		File file = new File("plugins//Lobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String prefix = cfg.getString("Config.Prefix");
		
		// With any argument, no message is sent and the method returns false, which makes Bukkit
		// show the command's usage from plugin.yml.
		if(args.length == 0) {
			if(p.hasPermission("Lobby.admin")) {
				p.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + "§2Lobby Hilfe§8:");
				p.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + "§2/sethub §8- §7Setzt den Hub");
				p.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + "§2/setwarp <1-5> §8- §7Setzt die Warps");
				p.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + "§2/hilfe §8- §7Fuer mehr Hilfe");
				return true;

			}
			else {
				// This branch falls through to return false, so the usage text follows the
				// refusal.
				p.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + "§cDu hast keine Rechte fuer diesem Befehl!");
			}
			
		}
		
		
		
		
		
		
		return false;
	}

	
	
	
}

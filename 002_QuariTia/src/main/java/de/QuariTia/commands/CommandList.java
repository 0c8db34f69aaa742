/*
 * Replies to the sender, player or console, with the current online count against the server's
 * player limit, led by the configured prefix.
 */
package de.QuariTia.commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class CommandList implements CommandExecutor{

	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Reloaded on every call, so prefix edits apply without a restart. Config.Prefix must hold
		// a string.
		File file = new File("plugins//Lobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String prefix = (String) cfg.get("Config.Prefix");
		int online = Bukkit.getOnlinePlayers().size();
		int max = Bukkit.getMaxPlayers();
		// With 12 online and a limit of 50, the text reads "Derzeit sind 12 / 50 Spieler Online."
		sender.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + "§7Derzeit sind §2" + online + " §8/§2 " + max + " §7Spieler Online.");
		return true;
	}

	
	
}

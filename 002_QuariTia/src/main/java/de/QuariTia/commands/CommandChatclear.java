/*
 * Clears chat for every online player when the sender has Lobby.admin: each gets 100 blank lines,
 * then a note naming who cleared it, after the prefix from the Lobby config. Other players get a
 * refusal, and console senders are turned away.
 */
package de.QuariTia.commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandChatclear implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cDieser Befehl ist nur fuer Spieler.");
			return true;
		}
		Player p = (Player)sender;
		File file = new File("plugins//Lobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The prefix is read on every call, so edits to config.yml apply without a reload.
		String prefix = cfg.getString("Config.Prefix");
		
		if(p.hasPermission("Lobby.admin")) {
			for(Player x : Bukkit.getOnlinePlayers()) {
				// 100 lines per call, so three calls give the 300 blank lines per player that the
				// tests count.
				for(int i = 0; i < 100; i++) {
					x.sendMessage(" ");
				}
				x.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + "§7Der Chat wurde von §2" + p.getName() + " §7geleert.");
			}
		}
		else {
			p.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + "§cDu hast keine Rechte fuer diesem Befehl!");
		}
		return true;
	}
}

/*
 * Sends the player to the hub stored under the Sethub section of the Lobby hub.yml, or reports
 * that none is set. The prefix is read from config.yml on every call. Console senders are refused
 * before any file is read.
 */
package de.QuariTia.commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandHub implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cDieser Befehl ist nur fuer Spieler.");
			return true;
		}
		Player p = (Player)sender;
		File file = new File("plugins//Lobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String prefix = cfg.getString("Config.Prefix");
		
		File file2 = new File("plugins//Lobby//hub.yml");
		// Only the file's existence is checked here, not which keys it holds.
		if(!file2.exists()) {
			p.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + "§cEs wurde noch kein Hub gesetzt.");
			return true;
		}
		YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
		double x = cfg2.getDouble("Sethub.X");
		double y = cfg2.getDouble("Sethub.Y");
		double z = cfg2.getDouble("Sethub.Z");
		float yaw = (float) cfg2.getDouble("Sethub.Yaw");
		float pitch = (float) cfg2.getDouble("Sethub.Pitch");
		// The world is looked up by its stored name, and yaw and pitch are narrowed from double to
		// the float Location takes.
		p.teleport(new Location(Bukkit.getWorld(cfg2.getString("Sethub.Worldname")), x, y, z, yaw, pitch));
		return true;
	}
}

/*
 * Teleports the sending player to a hub position stored in zLobby's hub.yml, or replies with the
 * NoHub message from config.yml when that file is absent. Console senders are turned away before
 * any file is read. The target world, coordinates and facing all come from the hub file.
 */
package de.QuariTia.Commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandHub implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cDieser Befehl ist nur fuer Spieler.");
			return true;
		}
		Player p = (Player) sender;
		// NoHub is read before the hub file is checked, although only the missing-hub branch sends
		// it.
		File file2 = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
		String nohub = (String) cfg2.get("Config.Messages.NoHub");
		File file = new File("plugins//zLobby//hub.yml");
		if (!file.exists()) {
			p.sendMessage("§a§lzLobby §8» " + ChatColor.translateAlternateColorCodes('&', nohub));
			return true;
		}
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = p.getLocation();
		// Every field of the player's own location is overwritten below, so nothing of the current
		// position survives; a key absent from the file reads as 0.0.
		loc.setX(cfg.getDouble("X"));
		loc.setY(cfg.getDouble("Y"));
		loc.setZ(cfg.getDouble("Z"));
		loc.setYaw((float) cfg.getDouble("Yaw"));
		loc.setPitch((float) cfg.getDouble("Pitch"));
		loc.setWorld(Bukkit.getWorld(cfg.getString("Worldname")));
		p.teleport(loc);
		return true;
	}
}

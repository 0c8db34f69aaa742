/*
 * Saves the calling player's position, rotation and world name to hub.yml under Sethub. It also
 * has the player run setworldspawn at the same spot. Only players with Lobby.admin or operator
 * status may use it.
 */
package de.QuariTia.commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandSetHub implements CommandExecutor{

	

	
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
		
		// Separate from config.yml; the Sethub keys live only in this file.
		File file2 = new File("plugins//Lobby//hub.yml");
		
		if (!p.hasPermission("Lobby.admin") && !p.isOp()) {
			p.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + "§cDu hast keine Rechte fuer diesem Befehl!");
		}
		else {	
				// Creates the file empty on first use; loadConfiguration then yields an empty
				// configuration to fill.
				if(!file2.exists())
				{
					try {
						file2.createNewFile();
					
					} catch (IOException e) {
					
					}
					
				}
				YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);		
				
				Location loc2 = p.getLocation();
				double x = loc2.getX();
				double y = loc2.getY();
				double z = loc2.getZ();
				float yaw = loc2.getYaw();
				float pitch = loc2.getPitch();
				String welt = loc2.getWorld().getName();
				cfg2.set("Sethub.X", x);
				cfg2.set("Sethub.Y", y);
				cfg2.set("Sethub.Z", z);
				cfg2.set("Sethub.Yaw", yaw);
				cfg2.set("Sethub.Pitch", pitch);
				cfg2.set("Sethub.Worldname", welt);
				// performCommand runs as the player, so the world spawn only moves if the player
				// may use setworldspawn. It runs before the save, whether or not the save
				// succeeds.
				p.performCommand("setworldspawn");
				try
				{
					// Only a successful save gets the confirmation message and sound. On failure
					// the trace goes to the console and the player is told nothing.
					cfg2.save(file2);
					p.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du hast den §2§lLobbyspawn §7gesetzt."));
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0F, 2.0F);
				} catch (IOException e) {
					e.printStackTrace();
			
			} 
				
				
				
			
		}
			// Always true, so Bukkit never prints the usage text for this command.
			return true; 
		
	
		
	}
}

/*
 * Stores the calling player's position, rotation and world name as one of five numbered warps.
 * Each warp is saved under Config.SetSpawn.<n> in the same config.yml the prefix is read from. The
 * five branches differ only in the key number and the game name shown in the confirmation. Only
 * players with Lobby.admin may set warps.
 */
package de.QuariTia.commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandSetwarp implements CommandExecutor{

	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cDieser Befehl ist nur fuer Spieler.");
			return true;
		}
		Player p = (Player)sender;
		// The whole file is loaded into cfg, so saving it below writes back the prefix and every
		// other existing key along with the new warp.
		File file = new File("plugins//Lobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		String prefix = cfg.getString("Config.Prefix");
		// Only "setwarp" is bound to this executor, so this check always passes for calls routed
		// here.
		if(cmd.getName().equalsIgnoreCase("setwarp")) {
			if(p.hasPermission("Lobby.admin")) {
				// After this hint, the method still returns false, so Bukkit adds the plugin.yml
				// usage text.
				if(args.length == 0) {
					p.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + "§c/setwarp <1-5>");
				}
				else if(args[0].equalsIgnoreCase("1")) {
					Location loc = p.getLocation();
					double x = loc.getX();
					double y = loc.getY();
					double z = loc.getZ();
					float yaw = loc.getYaw();
					float pitch = loc.getPitch();
					String welt = loc.getWorld().getName();
					// Numbers are stored as plain YAML values. For example, standing at x 100.5, y
					// 64 and z -20.3 writes those three values under Config.SetSpawn.1.
					cfg.set("Config.SetSpawn.1.X", x);
					cfg.set("Config.SetSpawn.1.Y", y);
					cfg.set("Config.SetSpawn.1.Z", z);
					cfg.set("Config.SetSpawn.1.Yaw", yaw);
					cfg.set("Config.SetSpawn.1.Pitch", pitch);
					cfg.set("Config.SetSpawn.1.Welt", welt);
					try {
						// Success returns true. A failed save falls out of the try block and
						// reaches return false, so the player sees the usage text rather than a
						// confirmation.
						cfg.save(file);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du den §2BedWars §7Warp gesetzt.");
						return true;
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
				}
				else if(args[0].equalsIgnoreCase("2")) {
					Location loc2 = p.getLocation();
					double x = loc2.getX();
					double y = loc2.getY();
					double z = loc2.getZ();
					float yaw = loc2.getYaw();
					float pitch = loc2.getPitch();
					String welt = loc2.getWorld().getName();
					cfg.set("Config.SetSpawn.2.X", x);
					cfg.set("Config.SetSpawn.2.Y", y);
					cfg.set("Config.SetSpawn.2.Z", z);
					cfg.set("Config.SetSpawn.2.Yaw", yaw);
					cfg.set("Config.SetSpawn.2.Pitch", pitch);
					cfg.set("Config.SetSpawn.2.Welt", welt);
					try {
						cfg.save(file);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du den §2SkyWars §7Warp gesetzt.");
						return true;
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
				}
				else if(args[0].equalsIgnoreCase("3")) {
					Location loc2 = p.getLocation();
					double x = loc2.getX();
					double y = loc2.getY();
					double z = loc2.getZ();
					float yaw = loc2.getYaw();	
					float pitch = loc2.getPitch();
					String welt = loc2.getWorld().getName();
					cfg.set("Config.SetSpawn.3.X", x);
					cfg.set("Config.SetSpawn.3.Y", y);
					cfg.set("Config.SetSpawn.3.Z", z);
					cfg.set("Config.SetSpawn.3.Yaw", yaw);
					cfg.set("Config.SetSpawn.3.Pitch", pitch);
					cfg.set("Config.SetSpawn.3.Welt", welt);
					try {
						cfg.save(file);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du den §2KnockbackFFA §7Warp gesetzt.");
						return true;
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
				}
				else if(args[0].equalsIgnoreCase("4")) {
					Location loc2 = p.getLocation();
					double x = loc2.getX();
					double y = loc2.getY();
					double z = loc2.getZ();
					float yaw = loc2.getYaw();
					float pitch = loc2.getPitch();
					String welt = loc2.getWorld().getName();
					cfg.set("Config.SetSpawn.4.X", x);
					cfg.set("Config.SetSpawn.4.Y", y);
					cfg.set("Config.SetSpawn.4.Z", z);
					cfg.set("Config.SetSpawn.4.Yaw", yaw);
					cfg.set("Config.SetSpawn.4.Pitch", pitch);
					cfg.set("Config.SetSpawn.4.Welt", welt);
					try {
						cfg.save(file);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du den §21vs1 §7Warp gesetzt.");
						return true;
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
				}
				else if(args[0].equalsIgnoreCase("5")) {
					Location loc2 = p.getLocation();
					double x = loc2.getX();
					double y = loc2.getY();
					double z = loc2.getZ();
					float yaw = loc2.getYaw();
					float pitch = loc2.getPitch();
					String welt = loc2.getWorld().getName();
					cfg.set("Config.SetSpawn.5.X", x);
					cfg.set("Config.SetSpawn.5.Y", y);
					cfg.set("Config.SetSpawn.5.Z", z);
					cfg.set("Config.SetSpawn.5.Yaw", yaw);
					cfg.set("Config.SetSpawn.5.Pitch", pitch);
					cfg.set("Config.SetSpawn.5.Welt", welt);
					try {
						cfg.save(file);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du den §2EggWars §7Warp gesetzt.");
						return true;
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
				}
			}
			else {
				// The refusal is followed by the usage text, because this path also ends at return
				// false.
				p.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + "§cDu hast keine Rechte fuer diesen Befehl!");
			}
		}
		
		
		// Reached after a usage hint, a refusal, an unmatched slot or a failed save. Bukkit then
		// prints the command's usage from plugin.yml.
		return false;
	}

	
	
}

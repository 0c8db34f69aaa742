/*
 * Tells a player with Lobby.ping their connection latency in milliseconds. The value comes from
 * the internal server player handle rather than the Bukkit API, so this class only loads on a
 * server matching the v1_8_R3 classes it imports.
 */
package de.QuariTia.commands;

import java.io.File;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CommandPing implements CommandExecutor{

	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cDieser Befehl ist nur fuer Spieler.");
			return true;
		}
		Player p = (Player)sender;

		File file = new File("plugins//Lobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String prefix = (String) cfg.get("Config.Prefix");
		// The executor is only bound to "ping", so this test passes for every call routed here;
		// any other name would return false.
		if (cmd.getName().equalsIgnoreCase("ping"))
		{
			if(p.hasPermission("Lobby.ping")) {
				// With arguments, a permitted player gets no reply and the false below triggers
				// the usage text.
				if(args.length == 0) {
					p.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + " §8» " + ChatColor.translateAlternateColorCodes('&', "§7Dein Ping §2" + getPing(p) + " ms."));
					return true;
				}
			}
			else {
				p.sendMessage((ChatColor.translateAlternateColorCodes('&', prefix)) + " §8» " + "§cDu hast keine Rechte fuer diesem Befehl!");
			}
			return false;
		}
		
		return false;
	}

	
	/**
	 * Casts to CraftPlayer to read the ping field of the wrapped EntityPlayer; the cast requires
	 * that p is the server's own player implementation.
	 */
	public int getPing(Player p)
	{
		EntityPlayer pinge = ((CraftPlayer) p).getHandle();
		return pinge.ping;
	}
	
	
}

/*
 * Turns a thrown ender pearl into a timed swap. When a launched projectile is an ender pearl, a
 * new instance is built for its shooter. One tick later that instance puts a firework charge,
 * named by the config's Enderpearl message, in the player's hand, and 100 ticks after that it puts
 * a named ender pearl in hotbar slot 3. The scheduled tasks use the static plugin, which only the
 * public constructor sets, so that constructor must run before any pearl is thrown.
 */
package de.QuariTia.Items;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class Enderperle implements Listener {
	
	public static Plugin plugin;
	public Enderperle(Plugin plugin) {
		Enderperle.plugin = plugin;
	}
	
	/**
	 * Shooter whose hand and slot 3 the scheduled tasks change.
	 */
	Player player;
	Enderperle(Player player) {
		this.player = player;
		toClay();
	}
	
	
	public void toClay() {
		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String ep = ((String) cfg.get("Config.Messages.Enderpearl"));
		
	    // The swap runs one tick later, after the launch event has been handled, and uses the
	    // message read from the config at throw time.
	    Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
			
			@Override
			public void run() {
		    	ItemStack clay = new ItemStack(Material.FIREWORK_CHARGE); 
		    	ItemMeta claymeta = clay.getItemMeta();	
		        claymeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ep));
		        clay.setItemMeta(claymeta);
		    	player.getInventory().setItemInHand(clay);
		    	toEnderPerl();
			}
		}, 1);
	}
	
	public void toEnderPerl() {
    	ItemStack item2 = new ItemStack(Material.ENDER_PEARL);  
    	ItemMeta meta2 = item2.getItemMeta();
    	meta2.setDisplayName("§8» §5Enderpearl");
    	item2.setItemMeta(meta2);
		// This delay starts after the first task has run, so the pearl returns about 101 ticks
		// after the throw.
		Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
			
			@Override
			public void run() {
			player.getInventory().setItem(3, item2);
			
			}
		}, 100);
	}
	
	@EventHandler
	public void onLaunch(ProjectileLaunchEvent event) {
		Projectile proj = event.getEntity();
		if(proj instanceof EnderPearl) {
			new Enderperle((Player) proj.getShooter());
		}
	}
	
}

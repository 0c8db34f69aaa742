/*
 * Toggles a pushing shield with a named eye of ender. A right-click with it cancels the item's
 * normal use. It then either starts a task, repeating every 5 ticks, that knocks players within 3
 * blocks on each axis away, or cancels the task already running. Active tasks live in the static
 * run map, keyed by Player and shared by all instances. The chat prefix is read once from the
 * Lobby config when the listener is created, and the constructor must run before any click so that
 * plugin is set for scheduling.
 */
package de.QuariTia.items;

import java.io.File;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class ItemSchild implements Listener{
	
	public static Plugin plugin;
	public static HashMap<Player, BukkitRunnable> run = new HashMap<Player, BukkitRunnable>();
	
	File file = new File("plugins//Lobby//config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	String prefix = cfg.getString("Config.Prefix");
	
	public ItemSchild(Plugin plugin) {
		ItemSchild.plugin = plugin;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			try {
				if(e.getItem().getType().equals(Material.EYE_OF_ENDER)) {
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8> §6Schutzschild §8<")) {
						e.setCancelled(true);
						final Player p = e.getPlayer();
						if(!run.containsKey(p)) {
							BukkitRunnable runnable = new BukkitRunnable() {
								@Override
								public void run() {
									for(Entity x : p.getNearbyEntities(3, 3, 3)) {
										if(x instanceof Player) {
											// The velocity points from the holder to the other
											// player, has a horizontal length of 1.5 and an upward
											// speed of 0.5: a player 2 blocks east gets (1.5, 0.5,
											// 0).
											x.setVelocity(x.getLocation().toVector().subtract(p.getLocation().toVector()).normalize().multiply(1.5D).setY(0.5D));
										}
									}
								}
							};
							runnable.runTaskTimer(plugin, 0, 5);
							run.put(p, runnable);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§aDein Schild wurde aktiviert.");
						}
						else {
							run.get(p).cancel();
							run.remove(p);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDein Schild wurde deaktiviert.");
						}
					}
				}
			}catch(Exception e1) {
				
			}
		}
	}
}

/*
 * Gives a player a new ender pearl some time after they throw one. When a player launches an ender
 * pearl, a task is scheduled through the static plugin, which the constructor sets and which must
 * be set before any launch. 100 ticks later that task builds a pearl with a display name and puts
 * it into one hotbar slot.
 */
package de.QuariTia.items;

import org.bukkit.Bukkit;
import org.bukkit.Material;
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
	
	@EventHandler
	public void onLaunch(ProjectileLaunchEvent e) {
		Projectile proj = e.getEntity();
		if(proj instanceof EnderPearl && proj.getShooter() instanceof Player) {
			final Player p = (Player) proj.getShooter();
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
				
				@Override
				public void run() {
					ItemStack item = new ItemStack(Material.ENDER_PEARL);
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName("§8> §5Enderpearl §8<");
					item.setItemMeta(meta);
					
					// Holders of the permission, and ops, get the pearl in slot 4 and everyone
					// else in slot 6; whatever item was in that slot is replaced.
					if(p.hasPermission("Lobby.joinitems.yt") || p.isOp()) {
						p.getInventory().setItem(4, item);
					}
					else {
						p.getInventory().setItem(6, item);
					}
				}
			}, 100);
		}
	}
}

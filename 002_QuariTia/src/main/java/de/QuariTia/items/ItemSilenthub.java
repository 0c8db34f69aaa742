/*
 * Toggles a player in and out of the shared Main.silent collection when they right-click the TNT
 * item that JoinEvent puts in slot 5. Entering hides the player and every online player from each
 * other. Leaving shows them again, except players who are still silent, and except viewers in
 * Main.playerhide, who do not see the leaving player again.
 */
package de.QuariTia.items;

import de.QuariTia.Main.Main;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemSilenthub implements Listener{
	
	File file2 = new File("plugins//Lobby//config.yml");
	YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
	String prefix = (String) cfg2.get("Config.Prefix");
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			try {
				// The name is checked before the type. A null item from an empty hand throws here
				// and is ignored by the empty catch.
				if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8> §6SilentHub §8<")) {
					if(e.getItem().getType().equals(Material.TNT)) {
						// Cancelling keeps the TNT from being placed when the click hits a block.
						e.setCancelled(true);
						if(!Main.silent.contains(e.getPlayer())) {
							Main.silent.add(e.getPlayer());
							for(Player z : Bukkit.getOnlinePlayers()) {
								e.getPlayer().hidePlayer(z);
								z.hidePlayer(e.getPlayer());
							}
							
							// Slot 5 is rewritten with a fresh TNT under the same name, so the
							// toggle item stays in its slot after the click.
							ItemStack item = new ItemStack(Material.TNT);
							ItemMeta meta = item.getItemMeta();
							
							meta.setDisplayName("§8> §6SilentHub §8<");
							item.setItemMeta(meta);
							e.getPlayer().getInventory().setItem(5, item);
							e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Du bist nun auf der §2SilentLobby.");
							
						}
						else {
							Main.silent.remove(e.getPlayer());
							for(Player z : Bukkit.getOnlinePlayers()) {
								// Only players who are not silent are shown again. A viewer in
								// Main.playerhide keeps the leaving player hidden, which respects
								// the hide-all choice made in ItemPlayerhide.
								if(!Main.silent.contains(z)) {
									e.getPlayer().showPlayer(z);
									if(!Main.playerhide.contains(z)) {
										z.showPlayer(e.getPlayer());
									}
								}
							}
							
							ItemStack item = new ItemStack(Material.TNT);
							ItemMeta meta = item.getItemMeta();
							
							meta.setDisplayName("§8> §6SilentHub §8<");
							item.setItemMeta(meta);
							e.getPlayer().getInventory().setItem(5, item);
							e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu bist nun nicht mehr auf der §2SilentLobby.");
						}
					}
				}
			}catch(Exception e1) {
				
			}
		}
		
	}
	
	
}

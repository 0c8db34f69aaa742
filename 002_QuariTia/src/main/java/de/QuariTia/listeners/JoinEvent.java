/*
 * Rebuilds the lobby hotbar and visibility state when a player joins or respawns in the world
 * named by Config.World. Both handlers build the same seven named items. They then choose a layout
 * by whether the player has Lobby.joinitems.yt or is an operator: others get four items,
 * privileged players six, including the TNT that ItemSilenthub reacts to. Each handler then takes
 * the player out of Main.playerhide and Main.playerhideyt, reapplies hiding for the players in
 * those collections and in Main.silent, and plays an effect and a sound for everyone online.
 */
package de.QuariTia.listeners;

import de.QuariTia.Main.Main;
import de.QuariTia.Main.Utils;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinEvent implements Listener{
	
	File file = new File("plugins//Lobby//config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The check uses the player's location at join time; if Config.World is missing or names
		// another world, the whole setup is skipped.
		if(p.getLocation().getWorld().getName().equals(cfg.get("Config.World"))) {
			try {
				Utils.clearInventory(p);

				// The inventory is cleared again in each branch, right before the slots are
				// filled.
				p.getInventory().clear();

				final ItemStack item = new ItemStack(Material.COMPASS);
				final ItemMeta meta = item.getItemMeta();
				
				meta.setDisplayName("§8> §6Navigator §8<");
				item.setItemMeta(meta);
				
				final ItemStack item2 = new ItemStack(Material.BLAZE_ROD);
				final ItemMeta meta2 = item2.getItemMeta();
				
				// This name, and the TNT name below, must match the strings that ItemPlayerhide
				// and ItemSilenthub compare against, or right-clicking these items does nothing.
				meta2.setDisplayName("§8> §6Players §8<");
				item2.setItemMeta(meta2);
				
				final ItemStack item3 = new ItemStack(Material.TNT);
				final ItemMeta meta3 = item3.getItemMeta();
				
				meta3.setDisplayName("§8> §6SilentHub §8<");
				item3.setItemMeta(meta3);
				
				final ItemStack item4 = new ItemStack(Material.NAME_TAG);
				final ItemMeta meta4 = item4.getItemMeta();
				
				meta4.setDisplayName("§8> §6Nickname §8<");
				item4.setItemMeta(meta4);
				
				final ItemStack item5 = new ItemStack(Material.CHEST);
				final ItemMeta meta5 = item5.getItemMeta();
					
				meta5.setDisplayName("§8> §6Gadgets §8<");
				item5.setItemMeta(meta5);
				
				final ItemStack item6 = new ItemStack(Material.BARRIER);
				final ItemMeta meta6 = item6.getItemMeta();
					
				meta6.setDisplayName("§8> §4Kein Gadgets §8<");
				item6.setItemMeta(meta6);
				
				final ItemStack item7 = new ItemStack(Material.EYE_OF_ENDER);
				final ItemMeta meta7 = item7.getItemMeta();
					
				meta7.setDisplayName("§8> §6Schutzschild §8<");
				item7.setItemMeta(meta7);

				// Non-privileged layout: compass in slot 1, blaze rod in 2, barrier in 6, chest in
				// 7. There is no TNT, so these players have no hotbar item for the silent-lobby
				// toggle.
				if(!(p.hasPermission("Lobby.joinitems.yt") || p.isOp())) {
					p.getInventory().clear();
					p.getInventory().setItem(1, item);
					p.getInventory().setItem(2, item2);
					p.getInventory().setItem(6, item6);
					p.getInventory().setItem(7, item5);
					
					p.performCommand("hub");
					// Taking p out of both collections resets p's own earlier hide choices; the
					// loop then hides p from everyone who still has hide-all on.
					Main.playerhide.remove(p);
					Main.playerhideyt.remove(p);
					for(Player y : Main.playerhide) {
						y.hidePlayer(p);
					}
					if(p.hasPermission("Lobby.joinitems.yt")) {
						if(Main.autonick.contains(p)) {
							p.performCommand("autonick");
						}						
					}
					
					// Silent players and p are hidden from each other in both directions, the same
					// pairing that ItemSilenthub sets up on entry.
					for(Player s : Main.silent) {
						s.hidePlayer(p);
						p.hidePlayer(s);
					}
					for (final Player z : Bukkit.getOnlinePlayers()) {
						// Every online player, p included, gets the effect and the sound at p's
						// location.
						z.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 3);
						z.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0f, 5.0f);
					}
					
					p.performCommand("hub");
				}else {
					p.getInventory().clear();
					p.getInventory().setItem(1, item);
					p.getInventory().setItem(2, item2);
					p.getInventory().setItem(3, item4);
					p.getInventory().setItem(5, item3);
					p.getInventory().setItem(6, item7);
					p.getInventory().setItem(7, item5);
					
					p.performCommand("hub");
					Main.playerhide.remove(p);
					Main.playerhideyt.remove(p);
					for(Player y : Main.playerhide) {
						y.hidePlayer(p);
					}
					// For players in Main.autonick, the nick command is run as the player on every
					// join in this branch.
					if(Main.autonick.contains(p)) {
						p.performCommand("nick");			
					}
					
					for(Player s : Main.silent) {
						s.hidePlayer(p);
						p.hidePlayer(s);
					}
					// Only this branch hides p from the members of Main.playerhideyt, so
					// non-privileged players stay visible to them.
					for(Player x : Main.playerhideyt) {
						x.hidePlayer(p);
					}
					
					for (final Player z : Bukkit.getOnlinePlayers()) {
						z.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 3);
						z.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0f, 5.0f);
					}
				}
			}catch(Exception e1) {
				
			}
		}		
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		if(p.getLocation().getWorld().getName().equals(cfg.get("Config.World"))) {
			try {
				final ItemStack item = new ItemStack(Material.COMPASS);
				final ItemMeta meta = item.getItemMeta();
				
				meta.setDisplayName("§8> §6Navigator §8<");
				item.setItemMeta(meta);
				
				final ItemStack item2 = new ItemStack(Material.BLAZE_ROD);
				final ItemMeta meta2 = item2.getItemMeta();
				
				meta2.setDisplayName("§8> §6Players §8<");
				item2.setItemMeta(meta2);
				
				final ItemStack item3 = new ItemStack(Material.TNT);
				final ItemMeta meta3 = item3.getItemMeta();
				
				meta3.setDisplayName("§8> §6SilentHub §8<");
				item3.setItemMeta(meta3);
				
				final ItemStack item4 = new ItemStack(Material.NAME_TAG);
				final ItemMeta meta4 = item4.getItemMeta();
				
				meta4.setDisplayName("§8> §6Nickname §8<");
				item4.setItemMeta(meta4);
				
				final ItemStack item5 = new ItemStack(Material.CHEST);
				final ItemMeta meta5 = item5.getItemMeta();
					
				meta5.setDisplayName("§8> §6Gadgets §8<");
				item5.setItemMeta(meta5);
				
				final ItemStack item6 = new ItemStack(Material.BARRIER);
				final ItemMeta meta6 = item6.getItemMeta();
					
				meta6.setDisplayName("§8> §4Kein Gadgets §8<");
				item6.setItemMeta(meta6);
				
				final ItemStack item7 = new ItemStack(Material.EYE_OF_ENDER);
				final ItemMeta meta7 = item7.getItemMeta();
					
				meta7.setDisplayName("§8> §6Schutzschild §8<");
				item7.setItemMeta(meta7);

				if(!(p.hasPermission("Lobby.joinitems.yt") || p.isOp())) {
					p.getInventory().clear();
					p.getInventory().setItem(1, item);
					p.getInventory().setItem(2, item2);
					p.getInventory().setItem(6, item6);
					p.getInventory().setItem(7, item5);
					
					p.performCommand("hub");
					Main.playerhide.remove(p);
					Main.playerhideyt.remove(p);
					for(Player y : Main.playerhide) {
						y.hidePlayer(p);
					}
					if(p.hasPermission("Lobby.joinitems.yt")) {
						if(Main.autonick.contains(p)) {
							p.performCommand("autonick");
						}						
					}
					
					for(Player s : Main.silent) {
						s.hidePlayer(p);
						p.hidePlayer(s);
					}
					for (final Player z : Bukkit.getOnlinePlayers()) {
						z.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 3);
						z.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0f, 5.0f);
					}
				}else {
					p.getInventory().clear();
					p.getInventory().setItem(1, item);
					p.getInventory().setItem(2, item2);
					p.getInventory().setItem(3, item4);
					p.getInventory().setItem(5, item3);
					p.getInventory().setItem(6, item7);
					p.getInventory().setItem(7, item5);
					
					p.performCommand("hub");
					Main.playerhide.remove(p);
					Main.playerhideyt.remove(p);
					for(Player y : Main.playerhide) {
						y.hidePlayer(p);
					}
					if(Main.autonick.contains(p)) {
					p.performCommand("nick");			
					}
					
					for(Player s : Main.silent) {
						s.hidePlayer(p);
						p.hidePlayer(s);
					}
					for(Player x : Main.playerhideyt) {
						x.hidePlayer(p);
					}
					
					for (final Player z : Bukkit.getOnlinePlayers()) {
						z.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 3);
						z.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0f, 5.0f);
					}
				}
			}catch(Exception e1) {
				
			}
		}
	}
}

/*
 * Resets a player's lobby state whenever they change worlds, reading the lobby world name from
 * plugins/Lobby/config.yml on each event. Leaving the lobby world clears the inventory, stops any
 * running ItemSchild task, drops the player from Main's hide and silent sets, makes them mutually
 * visible, removes their pet and restores health and food. Entering it does the same cleanup, then
 * rebuilds the hotbar by permission, runs the hub command, re-applies hiding and plays an effect.
 */
package de.QuariTia.listeners;

import de.QuariTia.Main.Main;
import de.QuariTia.Main.Utils;
import de.QuariTia.items.ItemSchild;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WorldFixEvent implements Listener {
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent e) {
		try {
			Player p = e.getPlayer();

			// The config is read from disk on every world change, so edits to Config.World apply
			// without a restart.
			File file = new File("plugins//Lobby//config.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

			// If Config.World is missing, cfg.get returns null, equals is false, and every world
			// is treated as outside the lobby.
			if (p.getLocation().getWorld().getName().equals(cfg.get("Config.World")) == false) {
				Utils.clearInventory(p);

				if (ItemSchild.run.containsKey(e.getPlayer())) {
					// Cancelling before removing stops the scheduled task; only removing the map
					// entry would leave it running.
					ItemSchild.run.get(e.getPlayer()).cancel();
					ItemSchild.run.remove(e.getPlayer());
				}
				Main.playerhide.remove(p);
				Main.playerhideyt.remove(p);
				Main.silent.remove(p);

				// Both loops are needed because hiding is per viewer: the first lets others see p,
				// the second lets p see others.
				for (Player z : Bukkit.getOnlinePlayers()) {
					z.showPlayer(p);
				}
				for (Player z : Bukkit.getOnlinePlayers()) {
					p.showPlayer(z);
				}
				if (Main.Pets.containsKey(p.getName())) {
					Main.Pets.get(p.getName()).remove();
				}
				p.setHealth(20.0D);
				p.setFoodLevel(30);
			}
			// The world cannot change between the two checks, so at most one of the two blocks
			// runs.
			if (p.getLocation().getWorld().getName().equals(cfg.get("Config.World"))) {

				if (ItemSchild.run.containsKey(e.getPlayer())) {
					ItemSchild.run.get(e.getPlayer()).cancel();
					ItemSchild.run.remove(e.getPlayer());
				}
				Main.playerhide.remove(p);
				Main.playerhideyt.remove(p);
				Main.silent.remove(p);

				for (Player z : Bukkit.getOnlinePlayers()) {
					z.showPlayer(p);
				}
				for (Player z : Bukkit.getOnlinePlayers()) {
					p.showPlayer(z);
				}
				if (Main.Pets.containsKey(p.getName())) {
					Main.Pets.get(p.getName()).remove();
				}
				try {
					Utils.clearInventory(p);
					p.getInventory().clear();

					ItemStack item = new ItemStack(Material.COMPASS);
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName("§8> §6Navigator §8<");
					item.setItemMeta(meta);

					ItemStack item2 = new ItemStack(Material.BLAZE_ROD);
					ItemMeta meta2 = item2.getItemMeta();
					meta2.setDisplayName("§8> §6Players §8<");
					item2.setItemMeta(meta2);

					ItemStack item3 = new ItemStack(Material.TNT);
					ItemMeta meta3 = item3.getItemMeta();
					meta3.setDisplayName("§8> §6SilentHub §8<");
					item3.setItemMeta(meta3);

					ItemStack item4 = new ItemStack(Material.NAME_TAG);
					ItemMeta meta4 = item4.getItemMeta();
					meta4.setDisplayName("§8> §6Nickname §8<");
					item4.setItemMeta(meta4);

					ItemStack item5 = new ItemStack(Material.CHEST);
					ItemMeta meta5 = item5.getItemMeta();
					meta5.setDisplayName("§8> §6Gadgets §8<");
					item5.setItemMeta(meta5);

					ItemStack item6 = new ItemStack(Material.BARRIER);
					ItemMeta meta6 = item6.getItemMeta();
					meta6.setDisplayName("§8> §4Kein Gadgets §8<");
					item6.setItemMeta(meta6);

					ItemStack item7 = new ItemStack(Material.EYE_OF_ENDER);
					ItemMeta meta7 = item7.getItemMeta();
					meta7.setDisplayName("§8> §6Schutzschild §8<");
					item7.setItemMeta(meta7);

					// Permission or op adds Nickname, SilentHub and Schutzschild; other players
					// get a Barrier in slot 6 instead.
					if (p.hasPermission("Lobby.joinitems.yt") || p.isOp()) {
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
						// Players still hiding others hide the newcomer, and silent players and
						// the newcomer hide each other.
						for (Player y : Main.playerhide) {
							y.hidePlayer(p);
						}
						if (Main.autonick.contains(p)) {
							p.performCommand("nick");
						}
						for (Player s : Main.silent) {
							s.hidePlayer(p);
							p.hidePlayer(s);
						}
						for (Player x : Main.playerhideyt) {
							x.hidePlayer(p);
						}
						for (Player z : Bukkit.getOnlinePlayers()) {
							z.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 3);
							z.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0F, 5.0F);
						}
						// Returning here skips the default layout below and the health and food
						// reset after the catch.
						return;
					}
					p.getInventory().clear();
					p.getInventory().setItem(1, item);
					p.getInventory().setItem(2, item2);
					p.getInventory().setItem(6, item6);
					p.getInventory().setItem(7, item5);
					p.performCommand("hub");
					Main.playerhide.remove(p);
					Main.playerhideyt.remove(p);
					for (Player y : Main.playerhide) {
						y.hidePlayer(p);
					}
					if (p.hasPermission("Lobby.joinitems.yt")) {
						if (Main.autonick.contains(p)) {
							p.performCommand("autonick");
						}
					}
					for (Player s : Main.silent) {
						s.hidePlayer(p);
						p.hidePlayer(s);
					}
					for (Player z : Bukkit.getOnlinePlayers()) {
						z.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 3);
						z.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0F, 5.0F);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// Only the default-item path reaches this reset.
				p.setHealth(20.0D);
				p.setFoodLevel(30);
				return;
			}
		} catch (Exception ex) {
		}
	}
}

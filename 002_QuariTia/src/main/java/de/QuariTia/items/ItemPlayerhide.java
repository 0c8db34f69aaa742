/*
 * Gives the blaze-rod lobby item a nine-slot menu for choosing which players the clicker sees.
 * Right-clicking a rod with the name JoinEvent gives it opens the menu. Clicking one of the menu's
 * entries then changes visibility and updates the shared Main.playerhide collection. JoinEvent and
 * ItemSilenthub read that collection to keep joining or returning players hidden from anyone in
 * it.
 */
package de.QuariTia.items;

import de.QuariTia.Main.Main;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemPlayerhide implements Listener{
	
	/**
	 * The config is loaded once, when this listener is constructed, so later edits to the file are
	 * not seen by this instance. The prefix is the raw Config.Prefix value, and its '&' colour
	 * codes are converted each time a message is sent.
	 */
	File file2 = new File("plugins//Lobby//config.yml");
	YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
	String prefix = (String) cfg2.get("Config.Prefix");
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			try {
				// With an empty hand, getItem() returns null, so the exception thrown here lands
				// in the empty catch and nothing happens.
				if(e.getItem().getType().equals(Material.BLAZE_ROD)) {
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8> §6Players §8<")) {
						// One filler pane goes into slots 0, 2, 3, 5, 6 and 8, and the three
						// choices sit at 1, 4 and 7, as set below.
						ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
						ItemMeta meta = item.getItemMeta();
						
						meta.setDisplayName("  ");
						item.setItemMeta(meta);
						
						ItemStack item2 = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
						ItemMeta meta2 = item2.getItemMeta();
						
						meta2.setDisplayName("§aSpieler anzeigen");
						// The final true lets level 3 be applied regardless of the enchantment's
						// normal maximum level.
						meta2.addEnchant(Enchantment.DURABILITY, 3, true);
						item2.setItemMeta(meta2);
						
						ItemStack item3 = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
						ItemMeta meta3 = item3.getItemMeta();
						
						meta3.setDisplayName("§4Spieler verstecken");
						meta3.addEnchant(Enchantment.DURABILITY, 3, true);
						item3.setItemMeta(meta3);
						
						ItemStack item4 = new ItemStack(Material.STAINED_CLAY, 1, (short) 10);
						ItemMeta meta4 = item4.getItemMeta();
						
						meta4.setDisplayName("§5Nur Youtuber, Teammitglieder");
						meta4.addEnchant(Enchantment.DURABILITY, 3, true);
						item4.setItemMeta(meta4);
						
						Inventory inv2 = Bukkit.createInventory(null, 9, "§2Spieler");
						
						inv2.setItem(0, item);
						inv2.setItem(1, item2);
						inv2.setItem(2, item);
						inv2.setItem(3, item);
						inv2.setItem(4, item4);
						inv2.setItem(5, item);
						inv2.setItem(6, item);
						inv2.setItem(7, item3);
						inv2.setItem(8, item);
						
						e.getPlayer().openInventory(inv2);
					}
					
				}
			}
			catch(Exception e1) {
				
			}
		}
		
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		try {
			// Clicks in the menu are cancelled, so its entries cannot be taken out or moved.
			if(e.getInventory().getName().equals("§2Spieler")) {
				e.setCancelled(true);
			}
			// Clicking outside the window leaves no current item; the resulting exception is
			// caught and ignored.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSpieler anzeigen")) {
				Main.playerhide.remove(p);
				for(Player x : Bukkit.getOnlinePlayers()) {
					p.showPlayer(x);
				}
				p.closeInventory();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§7Alle Spieler sind nun sichtbar." );
				// players in the silent lobby stay hidden
				for(Player z : Main.silent) {
					p.hidePlayer(z);
				}
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Spieler verstecken")) {
				// The contains check keeps p from being added twice, so the single remove done by
				// the show entry is enough to take p out again.
				if(!Main.playerhide.contains(p)) {
					Main.playerhide.add(p);
				}
				for(Player x : Bukkit.getOnlinePlayers()) {
					p.hidePlayer(x);
				}
				p.closeInventory();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cAlle Spieler sind nun versteckt" );
			}
			// This entry changes no visibility; it only closes the menu and tells the player the
			// option is unavailable.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Nur Youtuber, Teammitglieder")) {
				p.closeInventory();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDerzeit nicht verfuegbar!");
			}
		}
		catch(Exception e1){
			
		}
	}
}

/*
 * Opens a nine-slot warp menu when a player right-clicks with the Navigator compass, and turns
 * clicks in that menu into teleports. The menu and the click handler are linked only by the title,
 * and entries are told apart only by display name, so renaming either breaks the link. Each game
 * maps to a warp number from 1 to 5, and warp reads that warp's position from Config.SetSpawn at
 * click time.
 */
package de.QuariTia.items;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemCompass implements Listener{
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		// Left clicks and physical actions are ignored.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// An empty hand throws inside this block; the catch drops the exception and no menu
			// opens.
			try {
				if(e.getItem().getType().equals(Material.COMPASS)) {
					// The name must match including its color codes; only letter case is ignored.
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8> §6Navigator §8<")) {
						// One pane with damage value 7 and a blank name fills slots 1, 3, 5 and 7
						// between the games.
						ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
						ItemMeta meta = item.getItemMeta();
						meta.setDisplayName("  ");
						item.setItemMeta(meta);
						
						// No holder is given, so onClick recognises the menu only by this title.
						Inventory inv = Bukkit.createInventory(null, 9, "§6Navigator");
						inv.setItem(0, createItem(Material.BED, "§2BedWars"));
						inv.setItem(1, item);
						inv.setItem(2, createItem(Material.GRASS, "§2SkyWars"));
						inv.setItem(3, item);
						inv.setItem(4, createItem(Material.STICK, "§2KnockbackFFA"));
						inv.setItem(5, item);
						inv.setItem(6, createItem(Material.IRON_SWORD, "§21vs1"));
						inv.setItem(7, item);
						inv.setItem(8, createItem(Material.EGG, "§2EggWars"));
						
						e.getPlayer().openInventory(inv);
					}
				}
			}catch(Exception e1) {
				
			}
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		try {
			// Any inventory with this title is handled, whatever its holder.
			if(e.getInventory().getName().equals("§6Navigator")) {
				// Cancelling comes first, so the click stays cancelled even when an empty slot
				// makes the name lookup throw; the filler panes match no name and do nothing.
				e.setCancelled(true);
				String name = e.getCurrentItem().getItemMeta().getDisplayName();
				// BedWars is 1, SkyWars 2, KnockbackFFA 3, 1vs1 4 and EggWars 5, the same numbers
				// /setwarp writes.
				if(name.equalsIgnoreCase("§2BedWars")) {
					warp(p, 1);
				}
				if(name.equalsIgnoreCase("§2SkyWars")) {
					warp(p, 2);
				}
				if(name.equalsIgnoreCase("§2KnockbackFFA")) {
					warp(p, 3);
				}
				if(name.equalsIgnoreCase("§21vs1")) {
					warp(p, 4);
				}
				if(name.equalsIgnoreCase("§2EggWars")) {
					warp(p, 5);
				}
			}
		}catch(Exception e1) {
			
		}
	}
	
	private ItemStack createItem(Material material, String name) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * The config is read on every click, so a warp set moments before is used at once.
	 */
	private void warp(Player p, int n) {
		File file = new File("plugins//Lobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		double x = cfg.getDouble("Config.SetSpawn." + n + ".X");
		double y = cfg.getDouble("Config.SetSpawn." + n + ".Y");
		double z = cfg.getDouble("Config.SetSpawn." + n + ".Z");
		float yaw = (float) cfg.getDouble("Config.SetSpawn." + n + ".Yaw");
		float pitch = (float) cfg.getDouble("Config.SetSpawn." + n + ".Pitch");
		String welt = cfg.getString("Config.SetSpawn." + n + ".Welt");
		// The menu is closed before the check, so clicking an unset warp still closes it.
		p.closeInventory();
		// A warp counts as set only if its Welt key exists; stored coordinates alone are not
		// enough.
		if (welt == null) {
			p.sendMessage("§cDieser Warp wurde noch nicht gesetzt.");
			return;
		}
		p.teleport(new Location(Bukkit.getWorld(welt), x, y, z, yaw, pitch));
	}
}

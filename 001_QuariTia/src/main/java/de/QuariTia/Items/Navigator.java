/*
 * Shows a navigation menu and turns clicks in it into teleports. A right-click with a compass
 * builds a 27-slot inventory titled with a green Navigation label and fills it with six warp items
 * named from config messages, a spawn star and glass panes in two data values. The click handler
 * recognizes that menu by its title. It compares the clicked item's display name with the same
 * translated labels to choose which numbered Config.SetSpawn entry, 1 to 6, to teleport to, or to
 * run the hub command for the star.
 */
package de.QuariTia.Items;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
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

public class Navigator implements Listener{
	
	/**
	 * Loaded once, when this listener is constructed, so the labels read below stay fixed for the
	 * life of this instance.
	 */
	File file = new File("plugins//zLobby//config.yml");
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	
	/**
	 * Each label is used twice: as the menu item's name and, after the same & translation, as the
	 * text the click handler matches, so a change on one side must also be made on the other.
	 */
	String freebuild = ((String) cfg.get("Config.Messages.Warps.freebuild"));
	String einsvseins = ((String) cfg.get("Config.Messages.Warps.einsvseins"));
	String skywars = ((String) cfg.get("Config.Messages.Warps.skywars"));
	String bedwars = ((String) cfg.get("Config.Messages.Warps.bedwars"));
	String ffa = ((String) cfg.get("Config.Messages.Warps.ffa"));
	String jumpleague = ((String) cfg.get("Config.Messages.Warps.jumpleague"));
	
	String prefix = ((String) cfg.get("Config.Prefix"));
	
	@EventHandler 
	public void onPlayerInteractEvent(PlayerInteractEvent e) {
		
	    Player p = e.getPlayer();		    
		// The non-short-circuit | evaluates both comparisons but gives the same result as || here,
		// because neither comparison has side effects.
		if(e.getAction() == Action.RIGHT_CLICK_AIR | e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(e.getMaterial().equals(Material.COMPASS)) {
				
		    	ItemStack item = new ItemStack(Material.DIAMOND_PICKAXE); 
		    	ItemMeta meta = item.getItemMeta();
		        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', freebuild));
		        item.setItemMeta(meta);
		        
		    	ItemStack item2 = new ItemStack(Material.ANVIL);  
		    	ItemMeta meta2 = item2.getItemMeta();
		    	meta2.setDisplayName(ChatColor.translateAlternateColorCodes('&', einsvseins));
		    	item2.setItemMeta(meta2);
		    	
		    	ItemStack item3 = new ItemStack(Material.CHEST);  
		    	ItemMeta meta3 = item3.getItemMeta();
		    	meta3.setDisplayName(ChatColor.translateAlternateColorCodes('&', skywars));
		    	item3.setItemMeta(meta3);
		    	
		    	ItemStack item4 = new ItemStack(Material.BED);  
		    	ItemMeta meta4 = item4.getItemMeta();
		    	meta4.setDisplayName(ChatColor.translateAlternateColorCodes('&', bedwars));
		    	item4.setItemMeta(meta4);
		    	
		    	ItemStack item5 = new ItemStack(Material.FISHING_ROD);  
		    	ItemMeta meta5 = item5.getItemMeta();
		    	meta5.setDisplayName(ChatColor.translateAlternateColorCodes('&', ffa));
		    	item5.setItemMeta(meta5);
		    	
		    	// Panes with data values 11 and 0 serve as filler. Both are named two spaces,
		    	// which is how the click handler tells filler apart from warps.
		    	ItemStack item0 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11);  
		    	ItemMeta meta0 = item0.getItemMeta();
		    	meta0.setDisplayName("  ");
		    	item0.setItemMeta(meta0);
		    	
		    	ItemStack item10 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 0);  
		    	ItemMeta meta10 = item10.getItemMeta();
		    	meta10.setDisplayName("  ");
		    	item10.setItemMeta(meta10);
		    	
		    	// The spawn item's name is a literal rather than a config value, and it must equal
		    	// the literal the click handler compares against.
		    	ItemStack item11 = new ItemStack(Material.NETHER_STAR);  
		    	ItemMeta meta11 = item11.getItemMeta();
		    	meta11.setDisplayName("§f§lSpawn");
		    	item11.setItemMeta(meta11);
		    	
		    	ItemStack item9 = new ItemStack(Material.GOLD_BOOTS); 
		    	ItemMeta meta9 = item9.getItemMeta();
		        meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',jumpleague));
		        item9.setItemMeta(meta9);
		        
		        
		        // With a null holder, the menu is identified only by this title, which onClick
		        // matches case-insensitively.
		        Inventory inv = p.getServer().createInventory(null, 27, "§aNavigation");
		        p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
		        // Three rows of nine slots (0-8, 9-17, 18-26). Warps sit at slots 2, 6, 10, 16, 20
		        // and 24, the spawn star at the centre slot 13, and the two pane kinds fill the
		        // rest.
		        inv.setItem(0, item0);
		        inv.setItem(1, item10);
		        inv.setItem(2, item);
		        inv.setItem(3, item10);
		        inv.setItem(4, item0);
		        inv.setItem(5, item10);
		        inv.setItem(6, item2);
		        inv.setItem(7, item10);
		        inv.setItem(8, item0);
		        
		        inv.setItem(9, item10);
		        inv.setItem(10, item4);
		        inv.setItem(11, item10);
		        inv.setItem(12, item0);
		        inv.setItem(13, item11);
		        inv.setItem(14, item0);
		        inv.setItem(15, item10);
		        inv.setItem(16, item3);
		        inv.setItem(17, item10);
		        
		        inv.setItem(18, item0);
		        inv.setItem(19, item10);
		        inv.setItem(20, item5);
		        inv.setItem(21, item10);
		        inv.setItem(22, item0);
		        inv.setItem(23, item10);
		        inv.setItem(24, item9);
		        inv.setItem(25, item10);
		        inv.setItem(26, item0);        

		        // The sound has already played; opening the inventory shows the freshly built
		        // menu, since a new one is built on every compass click.
		        p.openInventory(inv);
				
			}
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// Any inventory with this title, in any letter case, is handled as the navigation menu.
		if (e.getInventory().getName().equalsIgnoreCase("§aNavigation")) {
			// Empty slots stop here, before any item meta is read.
			if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) return;
			// Any exception thrown by the checks below is caught and discarded, which ends the
			// handler without a message. The player cast and every display-name read run inside
			// this block.
			try {
		    Player p = (Player)e.getWhoClicked();
		    	// The item in slot 2 maps to spawn entry 1. A miss still cancels the click, and
		    	// each later check is a separate if whose else also cancels, so a click that
		    	// reaches these checks is cancelled whichever item it hit.
		    	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',freebuild))) {
		    		e.setCancelled(true);
		    		
			        File file = new File("plugins//zLobby//config.yml");
			        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			        // Coordinates are read from the file again on every click, so spawn points
			        // written later apply without a new listener. Missing keys read as 0.
			        double x = cfg.getDouble("Config.SetSpawn.1.X");
			        double y = cfg.getDouble("Config.SetSpawn.1.Y");
			        double z = cfg.getDouble("Config.SetSpawn.1.Z");
			        float yaw = (float) cfg.getDouble("Config.SetSpawn.1.Yaw");
			        float pitch = (float) cfg.getDouble("Config.SetSpawn.1.Pitch");
			        // The world is looked up by the name stored under Welt. Yaw and pitch are cast
			        // from double to float for the Location.
			        World welt = Bukkit.getWorld(cfg.getString("Config.SetSpawn.1.Welt"));
			        p.teleport(new Location(welt, x, y, z, yaw, pitch));
		    		
		    		p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
		    		// The remaining checks still run against the same clicked item after the menu
		    		// closes, because nothing returns here.
		    		p.closeInventory();
		    	}
		    	else {
		    		e.setCancelled(true);
		    	}
		    	
		    	// Filler panes only give a click sound.
		    	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("  ")) {
		    		e.setCancelled(true);
		    		p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
		    	}
		    	else {
		    		e.setCancelled(true);
		    	}
		    	
		    	// Every warp branch repeats this pattern. Taken in order, the labels einsvseins,
		    	// skywars, bedwars, ffa and jumpleague use entries 2 to 6, which does not follow
		    	// slot order: bedwars is at slot 10 and skywars at slot 16.
		    	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',einsvseins))) {
		    		if(e.getCurrentItem().getType() == Material.AIR) return;
		    		e.setCancelled(true);
		    		
			        File file = new File("plugins//zLobby//config.yml");
			        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			        double x = cfg.getDouble("Config.SetSpawn.2.X");
			        double y = cfg.getDouble("Config.SetSpawn.2.Y");
			        double z = cfg.getDouble("Config.SetSpawn.2.Z");
			        float yaw = (float) cfg.getDouble("Config.SetSpawn.2.Yaw");
			        float pitch = (float) cfg.getDouble("Config.SetSpawn.2.Pitch");
			        World welt = Bukkit.getWorld(cfg.getString("Config.SetSpawn.2.Welt"));
			        p.teleport(new Location(welt, x, y, z, yaw, pitch));
			
		    		p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
		    		p.closeInventory();
		    	}
		    	else {
		    		e.setCancelled(true);
		    	}
		    	
		    	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',skywars))) {
		    		if(e.getCurrentItem().getType() == Material.AIR) return;
		    		e.setCancelled(true);
		    		
			        File file = new File("plugins//zLobby//config.yml");
			        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			        double x = cfg.getDouble("Config.SetSpawn.3.X");
			        double y = cfg.getDouble("Config.SetSpawn.3.Y");
			        double z = cfg.getDouble("Config.SetSpawn.3.Z");
			        float yaw = (float) cfg.getDouble("Config.SetSpawn.3.Yaw");
			        float pitch = (float) cfg.getDouble("Config.SetSpawn.3.Pitch");
			        World welt = Bukkit.getWorld(cfg.getString("Config.SetSpawn.3.Welt"));
			        p.teleport(new Location(welt, x, y, z, yaw, pitch));
		    		
		    		p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
		    		p.closeInventory();
		    	}
		    	else {
		    		e.setCancelled(true);
		    	}
		    	
		    	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',bedwars))) {
		    		if(e.getCurrentItem().getType() == Material.AIR) return;
		    		e.setCancelled(true);
		    		
			        File file = new File("plugins//zLobby//config.yml");
			        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			        double x = cfg.getDouble("Config.SetSpawn.4.X");
			        double y = cfg.getDouble("Config.SetSpawn.4.Y");
			        double z = cfg.getDouble("Config.SetSpawn.4.Z");
			        float yaw = (float) cfg.getDouble("Config.SetSpawn.4.Yaw");
			        float pitch = (float) cfg.getDouble("Config.SetSpawn.4.Pitch");
			        World welt = Bukkit.getWorld(cfg.getString("Config.SetSpawn.4.Welt"));
			        p.teleport(new Location(welt, x, y, z, yaw, pitch));
		    		
		    		p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
		    		p.closeInventory();     
		    	}
		    	else {
		    		e.setCancelled(true);
		    	}
		    	
		    	
		    	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',ffa))) {
		    		if(e.getCurrentItem().getType() == Material.AIR) return;
		    		e.setCancelled(true);
		    		
			        File file = new File("plugins//zLobby//config.yml");
			        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			        double x = cfg.getDouble("Config.SetSpawn.5.X");
			        double y = cfg.getDouble("Config.SetSpawn.5.Y");
			        double z = cfg.getDouble("Config.SetSpawn.5.Z");
			        float yaw = (float) cfg.getDouble("Config.SetSpawn.5.Yaw");
			        float pitch = (float) cfg.getDouble("Config.SetSpawn.5.Pitch");
			        World welt = Bukkit.getWorld(cfg.getString("Config.SetSpawn.5.Welt"));
			        p.teleport(new Location(welt, x, y, z, yaw, pitch));
		    		
		    		p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
		    		p.closeInventory();
		    	}
		    	else {
		    		e.setCancelled(true);
		    	}
		    	
		    	// Matched against the fixed name given to the star in the menu builder.
		    	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§f§lSpawn")) {
		    		if(e.getCurrentItem().getType() == Material.AIR) return;
		    		e.setCancelled(true);
		
		    		p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
		    		// The star does no teleport of its own. It runs the hub command as the player
		    		// and does not close the menu itself.
		    		p.performCommand("hub");
		    	}
		    	else {
		    		e.setCancelled(true);
		    	}
		    	
		    	// Because these checks are independent ifs, a config in which two warp labels are
		    	// equal would run both matching branches on a single click.
		    	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',jumpleague))) {
		    		if(e.getCurrentItem().getType() == Material.AIR) return;
		    		e.setCancelled(true);
		    		
			        File file = new File("plugins//zLobby//config.yml");
			        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			        double x = cfg.getDouble("Config.SetSpawn.6.X");
			        double y = cfg.getDouble("Config.SetSpawn.6.Y");
			        double z = cfg.getDouble("Config.SetSpawn.6.Z");
			        float yaw = (float) cfg.getDouble("Config.SetSpawn.6.Yaw");
			        float pitch = (float) cfg.getDouble("Config.SetSpawn.6.Pitch");
			        World welt = Bukkit.getWorld(cfg.getString("Config.SetSpawn.6.Welt"));
			        p.teleport(new Location(welt, x, y, z, yaw, pitch));
		    		
		    		p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
		    		p.closeInventory();
		    	}	    	
		    	else {
		    		e.setCancelled(true);
		    	}
			}
				catch(Exception e1){}
		}
	
	}
}

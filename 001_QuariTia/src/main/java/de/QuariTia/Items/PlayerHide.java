/*
 * Toggles whether a player sees the other players when they interact while holding a blaze rod or
 * a stick. Names of players in the hidden state are kept in a list on the listener instance. Each
 * interact either removes the name and shows every online player, or adds the name and hides them.
 * It then puts the item for the new state, named from the config, in hotbar slot 1.
 */
package de.QuariTia.Items;

import java.io.File;
import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class PlayerHide implements Listener {
	
	public static Plugin plugin;
    public PlayerHide(Plugin plugin) {
    	
    }

    /**
     * Shared by every player this listener handles. A name that is present means that player
     * currently has others hidden.
     */
    ArrayList<String> HideShow = new ArrayList<String>();
    
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
    	
        // The config is read and both items are built on every interact event, before the
        // held-item check.
        File file = new File("plugins//zLobby//config.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String playervisible = ((String) cfg.get("Config.Messages.Playervisible"));
		String playerhide = ((String) cfg.get("Config.Messages.Playerhide"));
          	
   	
    	ItemStack item = new ItemStack(Material.BLAZE_ROD);  
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§7» " + ChatColor.translateAlternateColorCodes('&', playervisible));
        item.setItemMeta(meta);
   	

    	ItemStack item2 = new ItemStack(Material.STICK);  
        ItemMeta meta2 = item2.getItemMeta();
        meta2.setDisplayName("§7» " + ChatColor.translateAlternateColorCodes('&', playerhide));
        item2.setItemMeta(meta2);
    	
        Player player = event.getPlayer();
        // Either item triggers the toggle, whatever the interact action was.
        if ((player.getItemInHand().getType() == Material.BLAZE_ROD) || (player.getItemInHand().getType() == Material.STICK)) {
        	if (HideShow.contains(player.getName())) {
        	HideShow.remove(player.getName());
        		for(Player players : Bukkit.getOnlinePlayers()) {
        		// The sound and the slot update sit inside the loop, so they repeat once per
        		// online player, the acting player included.
        		player.showPlayer(players);
        		player.playSound(player.getLocation(), Sound.LEVEL_UP, 10, 5);
        		player.getInventory().setItem(1, item);
        		}
        	// Returning here keeps the hide branch below from undoing the show that just happened.
        	return; 
        	     	
        	}
        	  		HideShow.add(player.getName());
        	  		for(Player players : Bukkit.getOnlinePlayers()) {
        	  		player.hidePlayer(players);
            		player.playSound(player.getLocation(), Sound.ANVIL_LAND, 3, 2);
            		player.getInventory().setItem(1, item2);
            		}
        		
        }
    }
}

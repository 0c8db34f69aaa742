/*
 * Enforces lobby rules through a set of independent event handlers: weather changes, hunger and
 * player damage are always cancelled, death messages are hidden, explosions destroy no blocks, and
 * item pickup, dropping and inventory clicks are limited to operators. On respawn it reads the hub
 * spawn from hub.yml and refills the hotbar with the lobby items. On each command it rejects names
 * the server's help map does not know. The configuration files are reloaded from disk on each
 * respawn and command, so edits take effect at once.
 */
package de.QuariTia.Listeners;

import java.io.File;
import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChangeEvent implements Listener {
	
	

	
	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e) {
		e.setCancelled(true);
	}
	
	
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		// A null message means no death broadcast is shown.
		e.setDeathMessage(null);
	}
	
	/**
	 * Shared across all respawns; it is cleared before the nick tag's lore is written so lines do
	 * not pile up from earlier respawns.
	 */
	ArrayList<String> lore = new ArrayList<String>();
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		
		File file2 = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
		
		String nohub = (String) cfg2.get("Config.Messages.NoHub");
		String playervisible = (String) cfg2.get("Config.Messages.Playervisible");

		
		File file = new File("plugins//zLobby//hub.yml");

		// Without hub.yml the player is only told so; no respawn location is set and no lobby
		// items are given.
		if (!file.exists()) {

			p.sendMessage("§a§lzLobby §8» " + ChatColor.translateAlternateColorCodes('&', nohub));
			return;

		}
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The player's current location object is reused, and every coordinate, both view angles
		// and the world are overwritten from hub.yml.
		Location loc = p.getLocation();

		double x = cfg.getDouble("X");
		double y = cfg.getDouble("Y");
		double z = cfg.getDouble("Z");

		double yaw = cfg.getDouble("Yaw");
		double pitch = cfg.getDouble("Pitch");

		String worldname = cfg.getString("Worldname");

		World welt = Bukkit.getWorld(worldname);
		
		loc.setX(x);
		loc.setY(y);
		loc.setZ(z);

		loc.setYaw((float) yaw);
		loc.setPitch((float) pitch);

		loc.setWorld(welt);

		e.setRespawnLocation(loc);
		
		
		
		
		ItemStack item = new ItemStack(Material.COMPASS);
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName("§8» §6Navigator");
		
		item.setItemMeta(meta);
		
		ItemStack item3 = new ItemStack(Material.BLAZE_ROD);
		ItemMeta meta3 = item3.getItemMeta();
		
		meta3.setDisplayName("§7» " + ChatColor.translateAlternateColorCodes('&', playervisible));
		
		item3.setItemMeta(meta3);
		

		
		ItemStack item2 = new ItemStack(Material.ENDER_PEARL);
		ItemMeta meta2 = item2.getItemMeta();
		
		meta2.setDisplayName("§8» §5Enderpearl");
		
		item2.setItemMeta(meta2);
		
		
		ItemStack item4 = new ItemStack(Material.PAPER);
		ItemMeta meta4 = item4.getItemMeta();
		
		meta4.setDisplayName("§8» §dVote");
		
		item4.setItemMeta(meta4);
		
		ItemStack item5 = new ItemStack(Material.REDSTONE_COMPARATOR);
		ItemMeta meta5 = item5.getItemMeta();
		
		meta5.setDisplayName("§8» §cSettings");
		
		item5.setItemMeta(meta5);
		
		ItemStack item6 = new ItemStack(Material.NAME_TAG);
		ItemMeta meta6 = item6.getItemMeta();
		
		meta6.setDisplayName("§8» §dNick");
		
		lore.clear();
		lore.add("§aLeftclick §7Remove Nickname");
		lore.add("§aRightclick §7Set Nickname");
		
		meta6.setLore(lore);
		
		item6.setItemMeta(meta6);

		
	
		
		ItemStack item7 = new ItemStack(Material.EYE_OF_ENDER);
		ItemMeta meta7 = item7.getItemMeta();
		
		meta7.setDisplayName("§8» §5Schild");
		
		item7.setItemMeta(meta7);
		
			// Slots 3 and 5 go only to players with zLobby.joinitems or to operators; everyone
			// gets the compass, blaze rod, ender pearl, paper and comparator in slots 0, 1, 4, 7
			// and 8.
			if (p.hasPermission("zLobby.joinitems") || p.isOp()) {
		
			p.getInventory().setItem(3, item6);
			p.getInventory().setItem(5, item7);
			
			
		}
		
		p.getInventory().setItem(0, item);
		p.getInventory().setItem(1, item3);
		p.getInventory().setItem(4, item2);
		
		p.getInventory().setItem(7, item4);
		p.getInventory().setItem(8, item5);
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onUnknown(PlayerCommandPreprocessEvent e) {
		
		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		String prefix = (String) cfg.get("Config.Prefix");
		String unknown = (String) cfg.get("Config.Messages.UnknownCommand");
		
		
		// Commands already cancelled by another handler are left alone.
		if(!e.isCancelled()) {
			Player p = e.getPlayer();
			// Only the first word, slash included, is looked up: for "/foo bar" the help map is
			// asked for "/foo", and if it has no topic the command is cancelled and "[command]" in
			// the message becomes "/foo".
			String msg = e.getMessage().split(" ")[0];
			
			HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(msg);
			
			if (topic == null) {
				unknown = unknown.replace("[command]", msg);
				
				e.setCancelled(true);
				p.sendMessage("§a§l" + prefix + " §8» " + ChatColor.translateAlternateColorCodes('&', unknown));
			}}
	}
	
	@EventHandler
	public void onFood(FoodLevelChangeEvent e) {
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onEntityExplode(EntityExplodeEvent event)
	{
		// Emptying the block list lets the explosion happen while leaving all blocks in place.
		event.blockList().clear();
	}
	
	@EventHandler
	public void onSwitch(InventoryClickEvent e) {
		
		// Operators may move items in any other inventory; all other players are cancelled.
		if (e.getWhoClicked().isOp()) {
			e.setCancelled(false);
		}else {
			e.setCancelled(true);
		}
		
		
		// Runs after the operator check, so clicks in these five menu titles are cancelled even
		// for operators.
		if(e.getInventory().getName().equalsIgnoreCase("§aBoots") 
				|| e.getInventory().getName().equalsIgnoreCase("§7Settings") 
				|| e.getInventory().getName().equalsIgnoreCase("§cSettings") 
				|| e.getInventory().getName().equalsIgnoreCase("§aNavigation")
				|| e.getInventory().getName().equalsIgnoreCase("§7Pets")) {
			
			e.setCancelled(true);
			
			
		}
	}
	
	@EventHandler
	public void onPickup(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();
		
		if(p.isOp()) {
			
			e.setCancelled(false);
			
		}else {
			e.setCancelled(true);
		}
		
		
	}
	
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Only players are protected; damage to other entities passes.
		if(e.getEntity() instanceof Player) {
			e.setCancelled(true);
		}
	} 
 
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if(e.getPlayer().isOp()) {
			e.setCancelled(false);
		}else {
			e.setCancelled(true);
		}
	}
}

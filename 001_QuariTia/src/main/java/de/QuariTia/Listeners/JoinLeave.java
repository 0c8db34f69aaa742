/*
 * Handles lobby join, quit and a double-jump move. On join it resets the hotbar, food and health,
 * turns PvP off in every loaded world, prints the two configured join lines framed by blank lines,
 * and teleports the player to the hub stored in hub.yml. Survival players who start flying are
 * instead launched forward and upward, and flight is given back after a delay scheduled on the
 * plugin kept in the static field.
 */
package de.QuariTia.Listeners;

import de.QuariTia.Main.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class JoinLeave implements Listener {

	public static Plugin plugin;
	
	
	public JoinLeave(Plugin plugin) {
		// The static field is what the move handler's scheduled task uses, so this constructor
		// must run before any move event is handled.
		JoinLeave.plugin = plugin;
	}
	
	ArrayList<String> lore = new ArrayList<String>();
	
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		// A survival player seen flying is treated as a double jump: flight is switched off so the
		// jump ends at once.
		if ((p.getGameMode() == GameMode.SURVIVAL) && p.isFlying()) {
			p.setAllowFlight(false);
			// The look direction is doubled and its height set to 1: looking straight along +X
			// gives (1,0,0), which becomes a velocity of (2,1,0).
			Vector v = p.getLocation().getDirection().multiply(2.0D).setY(1.0D);
			p.setVelocity(v);
			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.5f, 1.9f);

			// Flight is allowed again after 40 ticks, about two seconds at the normal 20 ticks per
			// second, which also limits how often the launch can repeat.
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

				@Override
				public void run() {
					p.setAllowFlight(true);
				}
			}, 40);
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) throws IOException {
		Player p = e.getPlayer();
		
		
		File file2 = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg3 = YamlConfiguration.loadConfiguration(file2);
		
		
		
	
		String playervisible = (String) cfg3.get("Config.Messages.Playervisible");
		String nohub = (String) cfg3.get("Config.Messages.NoHub");
		
		String jmsg1 = (String) cfg3.get("Config.Messages.JoinMsg1");
		String jmsg2 = (String) cfg3.get("Config.Messages.JoinMsg2");
		
		
		
		// Every "[player]" in the two join lines is replaced by the account name, not the display
		// name.
		jmsg1 = jmsg1.replace("[player]", p.getName());
		jmsg2 = jmsg2.replace("[player]", p.getName());
	
		p.getInventory().clear();
		
		
		 Utils.clearInventory(p);
		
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
		
	
		
		ItemStack item7 = new ItemStack(Material.EYE_OF_ENDER);
		ItemMeta meta7 = item7.getItemMeta();
		
		meta7.setDisplayName("§8» §5Schild");
		
		item7.setItemMeta(meta7);
		
		

		
		
		// Unlike on respawn, the ender pearl goes to slot 3 here.
		p.getInventory().setItem(0, item);
		p.getInventory().setItem(1, item3);
		p.getInventory().setItem(3, item2);
		p.getInventory().setItem(7, item4);
		p.getInventory().setItem(8, item5);
		
		
		if (p.hasPermission("zLobby.joinitems") || p.isOp()) {
			
		}
		
		
		e.setJoinMessage(null);
		p.setFoodLevel(30);
		p.setHealth(20);
		// A health scale of 2 shows the player's health as a single heart on the client.
		p.setHealthScale(2);

		// PvP is switched off in every loaded world each time anyone joins.
		for (World world : Bukkit.getWorlds())
		
	    world.setPVP(false);
		
		e.setJoinMessage(null);
		for(int i = 1; i <= 3; i++) {
			p.sendMessage("");
			
		}
		p.sendMessage("§8» " + ChatColor.translateAlternateColorCodes('&', jmsg1));
		p.sendMessage("§8» " + ChatColor.translateAlternateColorCodes('&', jmsg2));
	
		for(int i = 1; i <= 2; i++) {
			p.sendMessage("");
			
		}

		
		File file = new File("plugins//zLobby//hub.yml");

		// Without hub.yml the player stays where they joined and is only told there is no hub.
		if (!file.exists()) {

			p.sendMessage("§a§lzLobby §8» " + ChatColor.translateAlternateColorCodes('&', nohub));
			return;

		}
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Reuses the join location object and overwrites every coordinate, angle and the world
		// from hub.yml before teleporting.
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

		p.teleport(loc);

	
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		
		// A null quit message suppresses the leave broadcast.
		e.setQuitMessage(null);
		
		
		
	}
	
	
	 
}

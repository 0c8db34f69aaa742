/*
 * Cancels player damage, hunger changes, item drops and pickups, weather changes, and non-op
 * inventory clicks, but only in the world named by Config.World. Each handler compares the event's
 * world name with that value, taken from a config loaded once.
 */
package de.QuariTia.listeners;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class CancelListener implements Listener{
	
	/**
	 * Both fields are set when the listener is constructed, so config.yml is read a single time;
	 * later edits to Config.World are not seen by this instance.
	 */
	File file = new File("plugins//Lobby//config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// The name is compared with the raw config object; if the key is missing, get returns null
		// and nothing is cancelled.
		if(e.getEntity() instanceof Player && e.getEntity().getWorld().getName().equals(cfg.get("Config.World"))) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onFood(FoodLevelChangeEvent e) {
		// Hunger is checked by the entity's world, with no player test.
		if(e.getEntity().getWorld().getName().equals(cfg.get("Config.World"))) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if(e.getPlayer().getWorld().getName().equals(cfg.get("Config.World"))) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPickup(PlayerPickupItemEvent e) {
		if(e.getPlayer().getWorld().getName().equals(cfg.get("Config.World"))) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e) {
		if(e.getWorld().getName().equals(cfg.get("Config.World"))) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		HumanEntity p = e.getWhoClicked();
		// Here op status, not a permission, decides whether the click goes through.
		if(p.getWorld().getName().equals(cfg.get("Config.World")) && !p.isOp()) {
			e.setCancelled(true);
		}
	}
}

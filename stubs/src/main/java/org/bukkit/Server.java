// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpMap;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * A subset of Bukkit's Server, which also extends PluginMessageRecipient and declares many more
 * methods.
 */
public interface Server {
	String getName();
	Collection<? extends Player> getOnlinePlayers();
	int getMaxPlayers();
	World getWorld(String name);
	List<World> getWorlds();
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	HelpMap getHelpMap();
	ScoreboardManager getScoreboardManager();
	ConsoleCommandSender getConsoleSender();
	OfflinePlayer getOfflinePlayer(String name);
	Inventory createInventory(InventoryHolder owner, int size, String title);
	void reload();
}

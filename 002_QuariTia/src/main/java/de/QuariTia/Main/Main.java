/*
 * Plugin entry point. On enable it writes default config keys, then registers every listener and
 * binds each command name to an executor. The public static collections are reachable from any
 * class in the plugin; within this class, only onDisable uses one of them, removing every entity
 * stored in Pets when the plugin stops.
 */
package de.QuariTia.Main;

import de.QuariTia.commands.CommandChatclear;
import de.QuariTia.commands.CommandHilfe;
import de.QuariTia.commands.CommandHub;
import de.QuariTia.commands.CommandList;
import de.QuariTia.commands.CommandLobby;
import de.QuariTia.commands.CommandPing;
import de.QuariTia.commands.CommandSetHub;
import de.QuariTia.commands.CommandSetwarp;
import de.QuariTia.items.Boots;
import de.QuariTia.items.Enderperle;
import de.QuariTia.items.ItemCompass;
import de.QuariTia.items.ItemGadgets;
import de.QuariTia.items.ItemNickname;
import de.QuariTia.items.ItemPlayerhide;
import de.QuariTia.items.ItemSchild;
import de.QuariTia.items.ItemSilenthub;
import de.QuariTia.items.Pets;
import de.QuariTia.listeners.BuildListener;
import de.QuariTia.listeners.CancelListener;
import de.QuariTia.listeners.JoinEvent;
import de.QuariTia.listeners.Jumppads;
import de.QuariTia.listeners.RespawnEvent;
import de.QuariTia.listeners.WorldFixEvent;
import de.QuariTia.listeners.WorldListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	/**
	 * Keyed by a String name; each value is a live world entity that onDisable removes.
	 */
	public static HashMap<String, Entity> Pets = new HashMap<String, Entity>();
	public static ArrayList<Player> playerhide = new ArrayList<Player>();
	public static ArrayList<Player> autonick = new ArrayList<Player>();

	public static ArrayList<Player> playerhideyt = new ArrayList<Player>();
	
	public static ArrayList<Player> silent = new ArrayList<Player>();


	
	/**
	 * Removes each stored entity from its world but leaves the map entries in place.
	 */
	public void onDisable() {
		for (String name : Pets.keySet()) {
			Pets.get(name).remove();
		}
	}
	
	public void onEnable() {
		// Runs before registerAll, so the defaults are on disk before any command can run and read
		// the prefix from config.yml.
		loadConfig();
		registerAll();
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("§7[§2Lobby§7] §aDas Plugin wurde geladen und aktiviert.");
		Bukkit.getConsoleSender().sendMessage(" ");
	}
	
	/**
	 * Each listener is a new instance registered against this plugin, so its handlers stop when
	 * the plugin is disabled.
	 */
	public void registerAll() {
		Bukkit.getPluginManager().registerEvents(new Boots(), this);
		Bukkit.getPluginManager().registerEvents(new Enderperle(this), this);
		Bukkit.getPluginManager().registerEvents(new ItemCompass(), this);
		Bukkit.getPluginManager().registerEvents(new ItemGadgets(), this);
		Bukkit.getPluginManager().registerEvents(new ItemNickname(), this);
		Bukkit.getPluginManager().registerEvents(new ItemPlayerhide(), this);		
		Bukkit.getPluginManager().registerEvents(new ItemSchild(this), this);
		Bukkit.getPluginManager().registerEvents(new ItemSilenthub(), this);
		Bukkit.getPluginManager().registerEvents(new Pets(), this);
		Bukkit.getPluginManager().registerEvents(new BuildListener(), this);
		Bukkit.getPluginManager().registerEvents(new CancelListener(), this);
		Bukkit.getPluginManager().registerEvents(new JoinEvent(), this);
		Bukkit.getPluginManager().registerEvents(new Jumppads(), this);
		Bukkit.getPluginManager().registerEvents(new RespawnEvent(), this);
		Bukkit.getPluginManager().registerEvents(new WorldListener(), this);
		Bukkit.getPluginManager().registerEvents(new WorldFixEvent(), this);
		Bukkit.getPluginManager().registerEvents(new CommandHelp(), this);
		
		
		
		// getCommand returns null for a name not declared in the plugin's plugin.yml, so every
		// name here must be listed there or setExecutor fails during enable. "hub" and "l" each
		// get their own CommandHub instance.
		getCommand("hub").setExecutor(new CommandHub());
		getCommand("l").setExecutor(new CommandHub());
		getCommand("sethub").setExecutor(new CommandSetHub());
		getCommand("setwarp").setExecutor(new CommandSetwarp());
		getCommand("lobby").setExecutor(new CommandLobby());
		getCommand("hilfe").setExecutor(new CommandHilfe());
		getCommand("list").setExecutor(new CommandList());
		getCommand("ping").setExecutor(new CommandPing());
		// Three aliases, each bound to a separate CommandChatclear instance.
		getCommand("cc").setExecutor(new CommandChatclear());
		getCommand("clearchat").setExecutor(new CommandChatclear());
		getCommand("chatclear").setExecutor(new CommandChatclear());
		
	}
	
	
	/**
	 * Reads the file fresh from disk, adds three defaults and, because copyDefaults is true,
	 * saveConfig writes only the keys that are missing. For example, a file that already sets
	 * Config.Prefix keeps its value and gains Config.World "world" and Config.Maxheight 60.
	 */
	public void loadConfig() {
		reloadConfig();
		getConfig().addDefault("Config.Prefix", "&a[&2Lobby&a] &7");
		getConfig().addDefault("Config.World", "world");
		getConfig().addDefault("Config.Maxheight", 60);
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		
		
	}
	
	

}

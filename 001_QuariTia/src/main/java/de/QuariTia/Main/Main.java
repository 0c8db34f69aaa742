/*
 * Acts as the plugin entry point and holds static collections that other classes share as common
 * state. On enable it stores itself in a static field, merges config defaults into config.yml, and
 * registers every listener and command executor. It then starts a repeating task that plays each
 * opted-in player's particle effect. On disable it removes the pet entities.
 */
package de.QuariTia.Main;

import de.QuariTia.Commands.CommandCoins;
import de.QuariTia.Commands.CommandHilfe;
import de.QuariTia.Commands.CommandHub;
import de.QuariTia.Commands.CommandList;
import de.QuariTia.Commands.CommandPing;
import de.QuariTia.Commands.CommandSethub;
import de.QuariTia.Commands.CommandSetwarp;
import de.QuariTia.Commands.CommandzLobby;
import de.QuariTia.Items.Enderperle;
import de.QuariTia.Items.Info;
import de.QuariTia.Items.Navigator;
import de.QuariTia.Items.Pets;
import de.QuariTia.Items.PlayerHide;
import de.QuariTia.Items.Settings;
import de.QuariTia.Listeners.BootsListener;
import de.QuariTia.Listeners.BuildBlock;
import de.QuariTia.Listeners.ChangeEvent;
import de.QuariTia.Listeners.ChatListener;
import de.QuariTia.Listeners.JoinLeave;
import de.QuariTia.Listeners.Jumppads;
import de.QuariTia.Scoreboard.scoreboard;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin{
	
	/**
	 * Pet entities keyed by a string name; onDisable removes each one from the world but leaves
	 * the map entries in place.
	 */
	public static HashMap<String, org.bukkit.entity.Entity> Pets = new HashMap<String, org.bukkit.entity.Entity>();
	/**
	 * Players whose particle effect the repeating task plays; a player also needs an entry in
	 * particle before anything is shown.
	 */
	public static ArrayList<Player> haveParticle = new ArrayList<Player>();
	public static ArrayList<Player> isrun = new ArrayList<Player>();
	/**
	 * Effect for each player, looked up by the repeating task only for players listed in
	 * haveParticle.
	 */
	public static HashMap<Player, Effect> particle = new HashMap<Player, Effect>();
	public static HashMap<Player, BukkitRunnable> run = new HashMap<Player, BukkitRunnable>();
	public static HashMap<String, BukkitRunnable> schild = new HashMap<String, BukkitRunnable>();
	public static ArrayList<String> saving = new ArrayList<String>();
	/**
	 * Set to this instance at the start of onEnable, so it is null before the plugin is enabled.
	 */
	public static Plugin plugin;

	public void onDisable() 
	{
		// Removes every pet entity still referenced in Pets when the plugin stops.
		for (String name : Pets.keySet()) 
		{
			Pets.get(name).remove();
		}		
	}
	
	public void onEnable() 
	{
		// Assigned before loadClasses, so listeners and executors created there can already read
		// Main.plugin.
		plugin = this;
		// Config loading comes before registration, so listeners built in loadClasses can see the
		// merged defaults.
		loadConfig();
		loadClasses();
		
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§a§lzLobby §8>> §aDas Plugin wurde geladen und aktiviert.");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");	
		
		// Runs on the main server thread, starting after a 1-tick delay with a period argument of
		// 0; the returned task id is discarded.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
		{

			public void run() 
			{
				// Iterates the shared list directly, so the list must only be changed on the main
				// thread while this task is active.
				for(Player p : haveParticle) 
				{
					if(particle.containsKey(p)) 
					{
						// Plays the chosen effect at the player's current location, shown only to
						// that player; 360 is passed as the effect's data value.
						p.playEffect(p.getLocation(), particle.get(p), 360);
					}
				}
			}
			
		}, 1, 0);
	}
	
	public void loadClasses() 
	{
		// Each listener is a fresh instance registered under this plugin; some receive the plugin
		// through their constructor.
		Bukkit.getPluginManager().registerEvents(new Enderperle(this), this);
		Bukkit.getPluginManager().registerEvents(new Info(), this);
		Bukkit.getPluginManager().registerEvents(new Navigator(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerHide(this), this);
		Bukkit.getPluginManager().registerEvents(new Settings(), this);
		Bukkit.getPluginManager().registerEvents(new BuildBlock(), this);
		Bukkit.getPluginManager().registerEvents(new ChangeEvent(), this);
		Bukkit.getPluginManager().registerEvents(new ChatListener(this), this);
		Bukkit.getPluginManager().registerEvents(new JoinLeave(this), this);
		Bukkit.getPluginManager().registerEvents(new Jumppads(), this);
		Bukkit.getPluginManager().registerEvents(new CommandHelp(), this);
		Bukkit.getPluginManager().registerEvents(new scoreboard(this), this);
		Bukkit.getPluginManager().registerEvents(new BootsListener(), this);
		Bukkit.getPluginManager().registerEvents(new Pets(), this);
		
		// getCommand returns null for a name not declared in plugin.yml, so each of these names
		// must be declared there or enabling fails with an exception.
		getCommand("ping").setExecutor(new CommandPing());
		getCommand("coins").setExecutor(new CommandCoins());
		// Four command names map to the hub executor, each with its own CommandHub instance.
		getCommand("hub").setExecutor(new CommandHub());
		getCommand("schniekelobby").setExecutor(new CommandHub());
		getCommand("l").setExecutor(new CommandHub());
		getCommand("lobby").setExecutor(new CommandHub());
		getCommand("list").setExecutor(new CommandList());
		getCommand("sethub").setExecutor(new CommandSethub());
		getCommand("setwarp").setExecutor(new CommandSetwarp());
		getCommand("hilfe").setExecutor(new CommandHilfe());
		// zLobby and finish share the CommandzLobby executor type, again as separate instances.
		getCommand("zLobby").setExecutor(new CommandzLobby());
		getCommand("finish").setExecutor(new CommandzLobby());
	}
	
	public void loadConfig() 
	{
		// Reads config.yml from disk first so values the admin already set are kept; addDefault
		// only supplies keys that are missing.
		reloadConfig();
		// Texts use & colour codes and bracketed tokens such as [player]; these defaults apply
		// only to keys the file lacks.
		getConfig().addDefault("Config.ServerName", "YOURSERVER.DE");
		getConfig().addDefault("Config.Prefix", "Lobby");
		getConfig().addDefault("Config.Teamspeak", "ts.yourname.de");
		getConfig().addDefault("Config.Votelink", "http://www.vote4.me/");
		getConfig().addDefault("Config.NoPermissions", "&cDu hast keine Rechte fuer diesen Befehl.");
		getConfig().addDefault("Config.Messages.Help.Coins", "&7Zeigt deine Coins an.");
		getConfig().addDefault("Config.Messages.Help.List", "&7Zeigt an wieviele Spieler online sind.");
		getConfig().addDefault("Config.Messages.Help.Ping", "&7Zeit deine Verbindung zum Server an.");
		getConfig().addDefault("Config.Messages.Help.Hub", "&7So gelangst du zum Spawn.");	
		getConfig().addDefault("Config.Messages.NoHub", "&cDu konntest nicht zum Hub teleportiert werden, da kein Hub existiert.");
		getConfig().addDefault("Config.Messages.List", "&7Spieler sind derzeit Online.");
		getConfig().addDefault("Config.Messages.Ping", "&aDein Ping: ");
		getConfig().addDefault("Config.Messages.SetHub", "&aDu hast den &7Hub &agesetzt!");
		getConfig().addDefault("Config.Messages.Finish", "&7Nun beende das Setup mit &a/finish&7.");
		getConfig().addDefault("Config.Messages.NoPerms", "Du hast keine Rechte.");
		getConfig().addDefault("Config.Messages.Warps.Warp1", "&aWarp 1 wurde gesetzt.");
		getConfig().addDefault("Config.Messages.Warps.Warp2", "&aWarp 2 wurde gesetzt.");
		getConfig().addDefault("Config.Messages.Warps.Warp3", "&aWarp 3 wurde gesetzt.");
		getConfig().addDefault("Config.Messages.Warps.Warp4", "&aWarp 4 wurde gesetzt.");
		getConfig().addDefault("Config.Messages.Warps.Warp5", "&aWarp 5 wurde gesetzt.");
		getConfig().addDefault("Config.Messages.Warps.Warp6", "&aWarp 6 wurde gesetzt.");
		getConfig().addDefault("Config.Messages.Warps.freebuild", "&7Freebuild");
		getConfig().addDefault("Config.Messages.Warps.einsvseins", "&71vs1");
		getConfig().addDefault("Config.Messages.Warps.skywars", "&7SkyWars");
		getConfig().addDefault("Config.Messages.Warps.bedwars", "&7BedWars");
		getConfig().addDefault("Config.Messages.Warps.ffa", "&7FFA");
		getConfig().addDefault("Config.Messages.Warps.jumpleague", "&7JumpLeague");
		getConfig().addDefault("Config.Messages.Enderpearl", "&cWarte einwenig ...");
		getConfig().addDefault("Config.Messages.Voteitem", "&7Vote jetzt fuer &6[servername] &7!");
		getConfig().addDefault("Config.Messages.Playervisible", "&7Spieler &7| &aSichtbar");
		getConfig().addDefault("Config.Messages.Playerhide", "&7Spieler &7| &cVersteckt");
		getConfig().addDefault("Config.Messages.Protectionon", "&aDein Schild wurde aktiviert.");
		getConfig().addDefault("Config.Messages.Protectionoff", "&cDein Schild wurde deaktiviert.");
		getConfig().addDefault("Config.Messages.UnknownCommand", "&7Den Befehl &a[command] &7gibt es nicht.");
		getConfig().addDefault("Config.Rank.Member", "&7&lSpieler");
		getConfig().addDefault("Config.Rank.Owner", "&4&lOwner");
		getConfig().addDefault("Config.Rank.Admin", "&c&lAdmin");
		getConfig().addDefault("Config.Rank.Mod", "&9&lMod");
		getConfig().addDefault("Config.Rank.Premium", "&6&lPremium");
		getConfig().addDefault("Config.Messages.JoinMsg1", "&aWillkommen, &7[player]&a!");
		getConfig().addDefault("Config.Messages.JoinMsg2", "&7Du benoetigst Hilfe? &a/hilfe&7");
		getConfig().addDefault("Config.Messages.Nickset", "&7Dein Name lautet nun:");
		getConfig().addDefault("Config.Messages.Nickremove", "&4Dein Nickname wurde entfernt.");
		getConfig().addDefault("Config.Messages.NoNick", "&cDu hast derzeit keinen Nicknamen.");
		// copyDefaults(true) copies the defaults into the live config, so saveConfig writes every
		// missing key to the file where the admin can edit it.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
}

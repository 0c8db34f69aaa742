/*
 * Builds a per-player sidebar scoreboard and sets the tab-list header and footer whenever a player
 * joins. Each call rereads the server name and Teamspeak text from the zLobby config file. The
 * sidebar also shows the player's name, the online count and the coin total from PointsAPI.
 */
package de.QuariTia.Scoreboard;

import com.connorlinfoot.titleapi.TitleAPI;

import java.io.File;

import me.BukkitPVP.PointsAPI.PointsAPI;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class scoreboard implements Listener{

	/**
	 * Looked up once, when the listener is built, so PointsAPI must already be loaded by then;
	 * updateScoreboard reads coins through it.
	 */
	PointsAPI points = (PointsAPI) Bukkit.getPluginManager().getPlugin("PointsAPI");

	public scoreboard(Plugin plugin)
	{
	}
	

	public static Plugin plugin;

	
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		// The path is relative to the server's working directory, and the file is reread from disk
		// on every join.
		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		String sname = (String) cfg.get("Config.ServerName");
		
		Player p = e.getPlayer();
		
		updateScoreboard(p);

		TitleAPI.sendTabTitle(p, "§a§l "+sname+"\n", "\n§aTeamspeak: §b§oBald!\n§aDerzeit Online: §b" + Bukkit.getOnlinePlayers().size() + " §7/ §b" + Bukkit.getMaxPlayers()+" §aBrauchst du Hilfe? §b/hilfe");
	}
	
	
	public void updateScoreboard(Player p)
	{
		
		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		String sname = (String) cfg.get("Config.ServerName");
		String ts = (String) cfg.get("Config.Teamspeak");
		
		// A new board for each call gives every player a separate sidebar, and setting it replaces
		// the player's previous board.
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("aaa", "bbb");
		
	    obj.setDisplayName(sname+"");
	    obj.setDisplaySlot(DisplaySlot.SIDEBAR);
	    
	     // Lines like "§0".."§3" are invisible spacer entries; each needs a unique name
	     Score eight = obj.getScore( Bukkit.getOfflinePlayer("§0") );
	     Score seven = obj.getScore( Bukkit.getOfflinePlayer("§aName: §7"+p.getName()) );
	     Score six = obj.getScore( Bukkit.getOfflinePlayer("§1") );
	     // The live values are part of the entry text itself, so showing a changed count or coin
	     // total needs a rebuilt board.
	     Score five = obj.getScore( Bukkit.getOfflinePlayer("§aOnline: §7"+Bukkit.getOnlinePlayers().size()+"/"+Bukkit.getMaxPlayers()) );
	     Score four = obj.getScore( Bukkit.getOfflinePlayer("§2") );
	     Score three = obj.getScore( Bukkit.getOfflinePlayer("§eCoins: §a"+points.getPoints(p)) );
	     Score two = obj.getScore( Bukkit.getOfflinePlayer("§3") );
	     Score one = obj.getScore( Bukkit.getOfflinePlayer("§aTeamspeak: ") );
	     Score zero = obj.getScore( Bukkit.getOfflinePlayer("  §7"+ts) );
	     
	     // The sidebar sorts by score, highest first, so score 8 is the top line and 0 the bottom.
	     eight.setScore(8);
	     seven.setScore(7);
	     six.setScore(6);
	     five.setScore(5);
	     four.setScore(4);
	     three.setScore(3);
	     two.setScore(2);
	     one.setScore(1);
	     zero.setScore(0);
		
		p.setScoreboard(board);
		
	}
	

}

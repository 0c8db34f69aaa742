// Stand-in (stubs/): the outside plug-in PointsAPI, written from its callers in zLobby; not the real plug-in.
package me.BukkitPVP.PointsAPI;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PointsAPI extends JavaPlugin {

	/** The player's points from plugins/PointsAPI/points.yml (NAME: POINTS), 0 when absent. */
	public int getPoints(Player p) {
		return YamlConfiguration.loadConfiguration(new File(getDataFolder(), "points.yml")).getInt(p.getName());
	}
}
